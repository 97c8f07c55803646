// Stand-in for the explorer framework: an application that accepts console selections dropped on targets.
package oracle.sysman.vtaGallery.dragDrop;

import java.awt.Frame;

import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;

/** Says whether a dragged selection may be dropped on a target and carries the drop out. */
public interface VtaEMDropTargetListener
{
  /** While dragging: whether an object of the dragged type may be dropped on the target. */
  boolean isDropAllowed(String type, EMSelection target);

  /** On the drop: whether the dragged selection may be dropped on the target. */
  boolean isDropAllowed(EMSelection source, EMSelection target);

  boolean drop(EMSelection source, EMSelection target, VtaEMDropTargetContext context);

  void cleanUp(VtaEMDropTargetContext context);

  String getApplicationName();

  Frame getApplicationFrame();
}
