// Stand-in for CameraKit's CameraKitVideo (not served from a registry); the app reads nothing from it.
package com.wonderkiln.camerakit;

public class CameraKitVideo {
}
