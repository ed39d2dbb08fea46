// Stand-in for Dexter's PermissionRequest: a type only.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
