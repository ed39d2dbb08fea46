// Stand-in for Dexter's PermissionGrantedResponse: a type only.
package com.karumi.dexter.listener;

public class PermissionGrantedResponse {
}
