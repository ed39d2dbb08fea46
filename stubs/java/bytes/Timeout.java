// Stand-in for bytes.Timeout: the type a ByteSink's timeout() returns.
package bytes;

public class Timeout {
}
