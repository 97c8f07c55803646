package oracle.sysman.vtt.vttz;

/**
 * TODO
 */
public class VttziCMPlanChildNode extends oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLChildNode
{
}
