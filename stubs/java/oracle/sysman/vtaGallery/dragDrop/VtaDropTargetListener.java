// Stand-in for the explorer framework: marks tree proxies whose items accept drops.
package oracle.sysman.vtaGallery.dragDrop;

/** The items of a proxy that implements this accept dragged items. */
public interface VtaDropTargetListener
{
}
