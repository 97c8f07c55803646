// Stand-in for the explorer framework: marks tree proxies whose items may be dragged.
package oracle.sysman.vtaGallery.dragDrop;

/** The items of a proxy that implements this may be dragged out of the tree. */
public interface VtaDragSourceListener
{
}
