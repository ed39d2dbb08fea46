// Stand-in for Dexter's PermissionToken: handed with a rationale; continuing it goes on with the request.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
