// Stand-in for CameraKit's CameraKitError (not served from a registry); the app reads nothing from it.
package com.wonderkiln.camerakit;

public class CameraKitError {
}
