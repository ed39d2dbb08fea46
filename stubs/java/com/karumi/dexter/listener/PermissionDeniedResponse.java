// Stand-in for Dexter's PermissionDeniedResponse: a type only.
package com.karumi.dexter.listener;

public class PermissionDeniedResponse {
}
