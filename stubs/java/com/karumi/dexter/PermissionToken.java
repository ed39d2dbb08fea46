// Stand-in for Dexter's PermissionToken: a type only.
package com.karumi.dexter;

public interface PermissionToken {
}
