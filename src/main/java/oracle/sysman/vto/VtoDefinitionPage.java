package oracle.sysman.vto;

import java.awt.BorderLayout;

import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;

/**
 * Read-only page showing the definition (the SQL that creates it) of a database object, as it
 * is with the changes made so far.
 */
public class VtoDefinitionPage extends VtoDBPropertyPage
{
    private VboObject  m_obj;
    private LWTextArea m_text;

    public VtoDefinitionPage(VboObject obj)
    {
        super(VtoObject.m_vtoMsgBundle.getMessage("3011", false));
        m_obj = obj;
    }

    public void setObject(VboObject object)
    {
        m_obj = object;
    }

    protected VboObject getObject()
    {
        return m_obj;
    }

    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        m_text = new LWTextArea("");
        m_text.setEditable(false);
        add(m_text, BorderLayout.CENTER);
    }

    /**
     * The definition is read each time the page is shown, so it has the changes made on the
     * other pages.
     */
    protected void onSetActive()
    {
        try
        {
            String text = m_obj.getDefinitionText();
            m_text.setText(text == null ? "" : text);
        }
        catch (VboInsufficientInitException e)
        {
            reportError(VtoObject.m_vtoMsgBundle.getMessage("1004", false), null, e);
        }
    }
}
