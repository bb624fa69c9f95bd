/*
 * Holds an opened Camera together with its id, facing and orientation, all fixed at construction.
 * The id has no getter and appears only in toString, which joins id, facing and orientation into
 * one line.
 */
package unnamed;

import android.hardware.Camera;

import cn.dradaria.scanner.camera.open.CameraFacing;

/**
 * Records some information about a camera
 * 
 */
public final class CameraInfo {
  private final int cameraId;
  private final Camera camera;
  private final CameraFacing facing;
  private final int orientation;

  public CameraInfo(int cameraId, Camera camera, CameraFacing facing,
      int orientation) {
    super();
    this.cameraId = cameraId;
    this.camera = camera;
    this.facing = facing;
    this.orientation = orientation;
  }

  public Camera getCamera() {
    return camera;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public int getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    return "Camera #" + cameraId + " : " + facing + ',' + orientation;
  }
}
