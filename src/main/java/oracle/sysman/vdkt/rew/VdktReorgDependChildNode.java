package oracle.sysman.vdkt.rew;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.vtts.VttsSchemaChildNode;

/**
 * A leaf under the dependents folder of an object in the attribute tree: an
 * index, table or partition that depends on the object, labelled
 * schema.name because it may belong to another schema.
 */
public class VdktReorgDependChildNode extends VttsSchemaChildNode
{
  /**
   * @param proxy proxy of the object's property sheet
   * @param objType type of the dependent object
   * @param session session to the source database
   * @param schema schema of the object the dependents belong to
   */
  public VdktReorgDependChildNode(TreeProxy proxy, String objType, VdbIDLSession session,
                                  String schema)
  {
    super(proxy, objType, session, schema);
  }
}
