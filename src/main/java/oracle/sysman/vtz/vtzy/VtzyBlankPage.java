package oracle.sysman.vtz.vtzy;

import oracle.ewt.EwtContainer;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;

/**
 * <p>Title: VtzyBlankPage.java </p>
 * <p>Description: A wizard page that does nothing other than
 * give the wizard more pages that are pass though page only.</p>
 * <p>&nbsp;</p>
 */
public class VtzyBlankPage extends VtzBaseWizardPage
{

 /**
  * <p>constructor</p>
  * @param c The ewt container for this page
  * @param pagetitle The page title of this wizard page
  * @param wiz The wizard this page will belong too
  */
   public VtzyBlankPage(EwtContainer c,String pagetitle, VtzBaseWizard wiz)
   {

      // Adds no content. It only fills the BlankPage slot so the wizard has TotalPages pages.
      super(c, pagetitle, wiz);
   }

}
