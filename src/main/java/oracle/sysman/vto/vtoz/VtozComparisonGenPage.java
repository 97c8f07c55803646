/*
 * General property page for a comparison: a name field, a description area and, for an existing
 * comparison, an embedded HTML view of its specification. onCreatePage lays out these controls,
 * choosing the layout by whether the object is being created. initializePage then fills them from
 * the backend object. Every text change, focus loss, or Enter key copies the name or description
 * into the backend object and, when the owning sheet is a VtozComparisonPropertySheet, into that
 * sheet as well, then marks the page modified. cleanup releases the browser component when it
 * exists.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWeightedGridLayout;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozComparisonGenPage extends VtoDBPropertyPage implements FocusListener, KeyListener, ItemListener, TextListener
{
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;


  private VbozComparison m_obj         = null;
  private LWTextField        m_compareName = null;
  private LWTextArea         m_descriptionText = null;
  /**
   * Created only when the comparison is not being created; initializePage and cleanup depend on
   * that.
   */
  protected IceBrowserComponent m_iceBrowser    = null;
  /**
   * Viewport name used both when the browser is built and when it is configured again.
   */
  private String             m_viewPortName  = "ocmcomparisongenpage"; //$NON-NLS-1$
  /**
   * When false, the name field gets no key listener, so Enter there does not call onOK.
   */
  private boolean            m_addkeyListener = true;

  public VtozComparisonGenPage(VbozComparison iObj, boolean addKeyListener)
  {
    super(m_vtozMsgBundle.getMessage("2", false));
    setObject(iObj);
    m_addkeyListener = addKeyListener;
  }

  public void setObject(VboObject iObj)
  {
    m_obj = VbozComparisonHelper.narrow(iObj);
  }

  protected VboObject getObject()
  {
    return(m_obj);
  }


  @Override
protected void onCreatePage()
  {
    // Read once here; it decides both how the description row stretches and whether the spec
    // browser is built.
    boolean creating = m_obj.isCreating();

    GridBagLayout gbl   = new GridBagLayout();
    GridBagConstraints    gbc   = new GridBagConstraints();


    setLayout(gbl);

    EwtContainer sectionpane1 = new EwtContainer();
    int[]     wa1         = new int[2];

    wa1[0] = 1;
    wa1[1] = 2;
    sectionpane1.setLayout(new VtxWeightedGridLayout(1, 1, wa1));

    FixedBorderPainter fbp = new FixedBorderPainter(0, 10, 0, 0);

    sectionpane1.setBorderPainter(fbp);
    LWLabel compareLabel = new LWLabel(m_vtozMsgBundle.getMessage("9031", false), 1);
    sectionpane1.add(compareLabel);

    EwtContainer sectionpane = new EwtContainer();
    int[]     wa       = new int[2];

    wa[0] = 1;
    wa[1] = 2;
    sectionpane.setLayout(new VtxWeightedGridLayout(1, 1, wa));

    fbp = new FixedBorderPainter(0, 10, 0, 0);
    sectionpane.setBorderPainter(fbp);
    m_compareName = new LWTextField(40);
    m_compareName.addFocusListener(this);
    compareLabel.setLabelFor(m_compareName);

    if (m_addkeyListener)
      m_compareName.addKeyListener(this);
    // The text listener is always added, so each edit to the name is pushed at once, with or
    // without the key listener.
    m_compareName.addTextListener(this);

    sectionpane.add(m_compareName);

    EwtContainer compareNamePane = new EwtContainer();
    compareNamePane.setLayout(new BorderLayout());
    ImageBundle iBundle = new ImageBundle(getImageLoader(), "Vtz");
    Image imomparison_graphic = iBundle.getImage("1602"); //$NON-NLS-1$
    ImageCanvas icompareName = new ImageCanvas(imomparison_graphic);
    compareNamePane.add(BorderLayout.WEST, icompareName);
    compareNamePane.add(BorderLayout.CENTER, sectionpane1);
    compareNamePane.add(BorderLayout.EAST, sectionpane);
    gbc.gridx       = 0;
    gbc.gridy       = 0;
    // Row 0 spans every column, stretches only horizontally and takes no extra height.
    gbc.gridwidth   = GridBagConstraints.REMAINDER;
    gbc.weightx     = 1.0;
    gbc.weighty     = 0.0;
    gbc.fill        = GridBagConstraints.HORIZONTAL;
    gbc.anchor      = GridBagConstraints.NORTHWEST;
    gbl.setConstraints(compareNamePane, gbc);
    add(compareNamePane);


    EwtContainer descPanel1 = new EwtContainer();
    descPanel1.setLayout(new BorderLayout());

    LWLabel descTextLabel = new LWLabel(m_vtozMsgBundle.getMessage("9032", false), 1);
    m_descriptionText = new LWTextArea(""); //$NON-NLS-1$
    m_descriptionText.setRows(5);
    m_descriptionText.addFocusListener(this);
    m_descriptionText.addTextListener(this);
    descPanel1.add(BorderLayout.NORTH, descTextLabel);

    ScrollBox sb = new ScrollBox(m_descriptionText, 0, 0);
    descPanel1.add(BorderLayout.CENTER, sb);
    descTextLabel.setLabelFor(m_descriptionText);


    gbc.insets      = new Insets(10,0,10,10);
    gbc.gridx       = 0;
    gbc.gridy       = 1;
    gbc.weighty     = 0.0;
    // For a new comparison, the description is the last row and takes the spare height; otherwise
    // it only widens, and the browser row below takes the height.
    if (creating)
    {
      gbc.weighty     = 4.0;
      gbc.fill        = GridBagConstraints.BOTH;
    }
    else
    {
      gbc.fill  = GridBagConstraints.HORIZONTAL;
    }

    gbl.setConstraints(descPanel1, gbc);
    add(descPanel1);


    // The spec browser and its label exist only for an existing comparison.
    if (!creating)
    {
      EwtContainer iceBrowserPanel = new EwtContainer();
      iceBrowserPanel.setLayout(new BorderLayout());
      LWLabel comparisonSpecText = new LWLabel(m_vtozMsgBundle.getMessage("9033", false), 1);
    
      iceBrowserPanel.add(BorderLayout.NORTH, comparisonSpecText);
      
      m_iceBrowser = new IceBrowserComponent(m_viewPortName);
      iceBrowserPanel.add(BorderLayout.CENTER, m_iceBrowser.getICEBrowserPanel());
      
      gbc.gridx       = 0;
      gbc.gridy       = 2;
      gbc.fill        = GridBagConstraints.BOTH;
      gbc.weighty     = 4.0;
      gbl.setConstraints(iceBrowserPanel, gbc);
      add(iceBrowserPanel);
    }

  }

  @Override
public void onSetActive()
  {
    // The help provider, book and topic are set before the base class handles activation.
    getPS().setHelpProvider(VtzApp.getAttachedHelpBookObject());
    getPS().setHelpBook("master");
    getPS().setHelpTopic("vtzGeneral_page_comparison");
    
    super.onSetActive();
  }


  @Override
protected void initializePage() throws VtoException
  {
    try
    {
      boolean creating = m_obj.isCreating();

      // init(1) runs before any getter; a failure is traced and rethrown as a VtoException.
      m_obj.init(1);
      m_compareName.setText(m_obj.getComparisonName());
      if (creating)
      {
        m_compareName.setEnabled(true);
        m_descriptionText.setEnabled(true);
        
        
      }
      else
      {
        // This relies on onCreatePage having built the browser, which it does only when isCreating
        // returned false.
        m_iceBrowser.closeViewport();
        m_iceBrowser.configureViewPort(m_viewPortName);
        
        String comparisonSpec = m_obj.getComparisonSpecInHTML();
        m_iceBrowser.htmlAppend(comparisonSpec);
        
      }
      m_descriptionText.setText(m_obj.getDescription());
    }
    catch (VboInitFailureException e)
    {
      VxxtTRACE.out("Unable to get information for this comparison."); //$NON-NLS-1$
      VxxtTRACE.stackTrace(e);
      throw(new VtoException("Unable to get information for this comparison.")); //$NON-NLS-1$
    }
  }


  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    // Losing focus on either field commits that field's current text.
    if (e.getComponent() == m_compareName)
    {
    	lostFocusComparisonName();
    }
    else if (e.getComponent() == m_descriptionText)
    {
    	lostFocusComparisonDescription();
    }
  }

  public void itemStateChanged(ItemEvent e)
  {
  }

  /**
   * this will cause a call to PropertySheet.onOK()
   */
  public void keyPressed(KeyEvent e)
  {
    // On Enter the name is pushed into the object first, so onOK sees the typed text.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
    	lostFocusComparisonName();
      getPS().onOK();
    }
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }
  
  /**
   * The trimmed name goes to the sheet, the comparison name and the object name alike.
   */
  private void lostFocusComparisonName()
  {
		if (getPS() instanceof VtozComparisonPropertySheet)
		{
			((VtozComparisonPropertySheet)getPS()).setComparisonName(m_compareName.getText().trim());
		}

        m_obj.setComparisonName(m_compareName.getText().trim());
        m_obj.setName(m_compareName.getText().trim());
        setModified(true);    	  
  }
  
  private void lostFocusComparisonDescription()
  {
		if (getPS() instanceof VtozComparisonPropertySheet)
		{
			((VtozComparisonPropertySheet)getPS()).setDescription(m_descriptionText.getText().trim());
		}

      // The object receives the description untrimmed, while the sheet receives the trimmed copy.
      m_obj.setDescription(m_descriptionText.getText());
      setModified(true);
  }


  public void textValueChanged(TextEvent e)
  {
    // Every text change commits at once, so the backend object tracks typing without waiting for
    // focus loss.
    if (e.getSource() == m_descriptionText)
    {
    	lostFocusComparisonDescription();
    }
    else if (e.getSource() == m_compareName)
    {
    	lostFocusComparisonName();
    }
  }
  
  
  protected void cleanup()
  {  
	  super.cleanup();
	  
	  // The browser is null when the page was built for a comparison being created.
	  if (m_iceBrowser != null)
		  m_iceBrowser.disposeICEBrowser();
	 
  }
  

}
