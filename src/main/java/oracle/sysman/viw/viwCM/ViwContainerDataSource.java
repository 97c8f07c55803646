/*
 * Abstract tree data source that keeps a type string and an array of report objects for its
 * subclasses.
 */
package oracle.sysman.viw.viwCM;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;

public abstract class ViwContainerDataSource 
       extends TreeDataSource 
{
  /**
   * Marks the tree data as static and unsorted, and turns off the registry check, before any nodes
   * are supplied.
   */
  public ViwContainerDataSource(DataDrivenTree tree,String type)
  {
    super(tree);

    m_type=type;
    setStatic(true);
    setSorted(false);
    setCheckRegistry(false);
  }

  protected       String                 getType() { return m_type; }
  protected       void                 setReports(ViwTreeObjReport[] reports) 
  {
    m_reports=reports;
  }


  /**
   * Clears both references before the superclass finalizer runs.
   */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(toString()+".finalize()");
    m_type=null;
    m_reports=null;
    super.finalize();
  }

  private String                    m_type;
  private ViwTreeObjReport[]        m_reports;

}
