package oracle.sysman.vdkt.rew;

import java.awt.Image;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vt.dbapp.DbappComponent;
import oracle.sysman.vto.VtoWizard;

/**
 * The database component behind the attribute tree of the reorganization
 * wizard: it shows the property sheet of the selected object in the detail
 * panel, with the database banner, and takes its objects from the wizard's
 * object server.
 */
public class VdktReorgDbComponent extends DbappComponent implements ImageLoader
{
  /**
   * @param obj the reorganization object of the wizard
   * @param wizObj the wizard object, which holds the object server
   * @param wizard the wizard, which loads the images of the property sheets
   */
  public VdktReorgDbComponent(VdkbReorgObject obj, VdktReorgWizardObject wizObj, VtoWizard wizard)
  {
    super(null);
    m_obj = obj;
    m_wizObj = wizObj;
    m_wizard = wizard;
  }

  public VboDBServer getObjectServer()
  {
    return m_wizObj.getServer();
  }

  public Image getImage(URL url)
  {
    return m_wizard.getToolkit().getImage(url);
  }

  private VdkbReorgObject       m_obj;
  private VdktReorgWizardObject m_wizObj;
  private VtoWizard             m_wizard;
}
