package oracle.sysman.vto;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Wizard whose pages change while it runs (the wizard object enables, disables, adds and
 * removes pages as the user's choices change the route), with a title of its own.
 */
public class VtoDynamicWizard extends VtoWizard
{
    private String m_title;

    /**
     * @param loader        loads the images of the pages
     * @param htmlAvailable true when the pages may show HTML help
     * @param title         the title of the wizard, or null for the wizard object's name
     */
    public VtoDynamicWizard(ImageLoader loader, boolean htmlAvailable, String title)
    {
        super(loader, htmlAvailable);
        m_title = title;
    }

    public String getDialogTitle()
    {
        return (m_title != null) ? m_title : super.getDialogTitle();
    }
}
