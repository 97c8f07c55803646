package oracle.sysman.vto.vtoz;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.WrappingTextPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.TextAreaInputHandler;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page for a directive. It shows the directive's diffs as a table and, when the scope spec
 * is not the default for the directive's database object, the scope as HTML beneath the table.
 */
public class VtozDirectiveGenPage extends VtozPropaguleGenPage {

    private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
    private EMMultiColumnWidget m_mcw = null;
    private VtozDirective directiveObj = null;

    private EwtContainer   m_changesArea = null;
    private EwtContainer   m_containerScope = null;
    private GridLayout     m_gridLayout = null;
    private IceBrowserComponent  m_iceBrowser = null;
    private String m_viewPortName = "ocmdirectivegenpage";

    /**
     * Constructs a new instance configured for the set of objects received.
     * (This is a convenience method.  The objects received are also available
     * individually through the page's property sheet.)
     * @param myVtoObject  the VTO object being managed by this page
     * @param vtoImage  the backend directive shown by this page
     */
    public VtozDirectiveGenPage(VtozDirective myVtoObject,VbozDirective vtoImage)
    {
        super(vtoImage,m_vtozMsgBundle.getMessage("2", false));
        //  Do our specific initializations
        directiveObj = myVtoObject;
    }

    /**
     * Rebuilds the changes area on every call. The old table and scope container are removed
     * first, so repeated initializations replace them instead of stacking them.
     */
    private void setDataSource(final EMDataSource dataSource, int size)
    {
        // Back to one row. The row count rises to 2 only if the scope panel is added again below.
        m_gridLayout.setRows(1);

        //first, remove the old multicolumn widget
        if (m_mcw != null) m_changesArea.remove(m_mcw);
        if (m_containerScope != null) m_changesArea.remove(m_containerScope);

        // Create the multi widget and add to the page
        final NullOneDDataSource  emptyTable = new NullOneDDataSource(size);        
        m_mcw = new EMMultiColumnWidget(dataSource, dataSource, emptyTable, this);
        m_mcw.getTable().setRowHeaderVisible(true);
        m_mcw.getTable().setRowHeaderWidth(30);
        Header rowHeader = m_mcw.getTable().getRowHeader();
        rowHeader.setCanResizeItems(true);
        rowHeader.setCanMoveItems(false);
        m_mcw.getGrid().setVerticalSeparatorsVisible(true);
        m_mcw.getGrid().setHorizontalSeparatorsVisible(true);

        //turn off sorting
        m_mcw.enableSorting(false);

        m_mcw.setBorder( new FrameBorder(2,InsetFramePainter.getFramePainter()));
       
       
        // Columns 1 and 2 have narrower widths because their text wraps.
        m_mcw.getTable().setColumnWidth(0,120);
        m_mcw.getTable().setColumnWidth(1,100);
        m_mcw.getTable().setColumnWidth(2,140);               

        //Set the column painter
                 
        TextAreaInputHandler cellInputHandler = (TextAreaInputHandler)TextAreaInputHandler.getCellInputHandler();

        //disable edit
        LWTextArea  lwTextArea = (LWTextArea)cellInputHandler.getEditControl(m_mcw.getGrid(), 1,0);
        // Columns 1 and 2 share one input handler. Their edit controls are read-only, so the
        // wrapped text can be opened and read but not changed.
        lwTextArea.setEditable( false );

        lwTextArea = (LWTextArea)cellInputHandler.getEditControl(m_mcw.getGrid(), 2,0);
        lwTextArea.setEditable( false );

        m_mcw.getGrid().setColumnPainter(1,new WrappingTextPainter(WordWrapper.getTextWrapper())); 
        m_mcw.getGrid().setColumnCellInputHandler(1,cellInputHandler);
        m_mcw.getGrid().setColumnPainter(2,new WrappingTextPainter(WordWrapper.getTextWrapper())); 
        m_mcw.getGrid().setColumnCellInputHandler(2,cellInputHandler);
        m_changesArea.add(m_mcw);

        GridBagLayout gridbaglayout = new GridBagLayout(); 
        GridBagConstraints gridbagconstraints = new GridBagConstraints();     

        // This local is the backend directive and shadows the VtozDirective field of the same
        // name.
        VbozDirective directiveObj = getDirectiveObject();
        try {            
            VbzuScopeSpec scopeSpec = VbzuScopeSpec.fromByteArray(directiveObj.getScopeSpec());
            // The scope panel is built only when the scope differs from the default for this
            // object type, schema and name.
            if(!scopeSpec.isScopeSpecDefault(directiveObj.getDbObjTypeId(),directiveObj.getDbObjSchema(),
                                      directiveObj.getDbObjName()))                      
              {
                // GridLayout gives both rows equal height, so the table and the scope panel split
                // the area.
                m_gridLayout.setRows(2);
                m_containerScope = new EwtContainer(gridbaglayout);      
                          
                LWLabel lwscopespec = new LWLabel(m_vtozMsgBundle.getMessage("9033", false));
                                                 
                gridbagconstraints.gridx=0; gridbagconstraints.gridy = 0;
                gridbagconstraints.weightx = 0.0; gridbagconstraints.weighty = 0.0;
                gridbagconstraints.gridwidth = 1;     
                gridbagconstraints.insets = new Insets(10, 2, 2, 2);       
                gridbagconstraints.fill = GridBagConstraints.NONE;     
                // 18 is GridBagConstraints.NORTHWEST.
                gridbagconstraints.anchor = 18;

                gridbaglayout.setConstraints(lwscopespec, gridbagconstraints);      
                m_containerScope.add(lwscopespec);    
                m_iceBrowser = new IceBrowserComponent(m_viewPortName);
                Object mgr = null;
                                          
                gridbagconstraints.gridx=0; gridbagconstraints.gridy = 1;
                // The browser takes all spare space; the label above it keeps its natural size.
                gridbagconstraints.weightx = 1.0; gridbagconstraints.weighty = 1.0;
                gridbagconstraints.gridwidth = 1;     
                gridbagconstraints.insets = new Insets(0, 2, 2, 2);
                
                gridbagconstraints.fill = GridBagConstraints.BOTH;     
                gridbagconstraints.anchor = 18;
                gridbaglayout.setConstraints(m_iceBrowser.getICEBrowserPanel(), gridbagconstraints);                    
                
                m_containerScope.add(m_iceBrowser.getICEBrowserPanel());                                     
                m_iceBrowser.htmlAppend(scopeSpec.getHTMLForBaselineScopeSpec());
                m_changesArea.add(m_containerScope);                                                                    

            }                    
            // Children were removed and added, so the container must lay out again.
            m_changesArea.validate();                                          
        }
        catch (Exception ex)
        {
            // A failure decoding the scope or building its panel is reported. The table already
            // added stays in place.
            reportError(ex.getMessage(), null, null);
        }          
                        
    }
    /**
     *  Creates a page in which to display information about the propagule
     * and how it is being processed.
     */
    protected void onCreatePage()
    {
        // The base class first places the general components in this same grid bag. The changes
        // area is added after them.
        GridBagLayout gridbaglayout = new GridBagLayout();
        setLayout(gridbaglayout);

        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        //add the general tab components
        onCreatePage(gridbaglayout, gridbagconstraints);
        

        // Starts as a single cell; setDataSource sets the row count to 1 or 2.
        m_gridLayout = new GridLayout(1,1);        
        m_changesArea = new EwtContainer(m_gridLayout);
        
        gridbagconstraints.gridx=0; gridbagconstraints.gridy = 0;
        // The large weight makes the changes area take nearly all vertical slack.
        gridbagconstraints.weighty = 100.0;
        gridbagconstraints.gridwidth = 3;     
        gridbagconstraints.insets = new Insets(10, 2, 2, 2);       
        gridbagconstraints.fill = GridBagConstraints.BOTH;                
        gridbaglayout.setConstraints(m_changesArea, gridbagconstraints);
        add(m_changesArea);                

    }

      /**
       * Initializes the page to show the current state of the propagule.
       * This happens when the page is displayed; when an attribute is
       * changed. This needs to be specialised to deal with tables.
       */
      protected void initializePage()
      {
        //  Initialization of this page is more work than usual, because
        // of the tabular data widgets.
        getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            // A base initialization failure is reported, but the table is still built from the
            // directive's diffs.
            super.initializePage(); // Do the usual initialization
        } catch (VtoException vtoex) {
            reportError(vtoex.getMessage(), null, null);
        }

        VbzuDiffCollection diffs = null;
        diffs =
          VbzuDiffCollection.fromByteArray(getDirectiveObject().getDiffCollection());

        final EMDataSource  dataSource = VtozDirective.getChangesDataSource(diffs);
        // A browser from an earlier initialization still holds the viewport name. It is closed and
        // the viewport configured again before setDataSource creates a new browser under the same
        // name.
        if(m_iceBrowser!=null)
        {
          m_iceBrowser.closeViewport();
          m_iceBrowser.configureViewPort(m_viewPortName);
        }

        setDataSource(dataSource, diffs.getSize());

        Font myFont = new Font("sansserif", Font.PLAIN, 11);

        // The font and default width are set after setDataSource because it replaces m_mcw on
        // every call.
        m_mcw.setFont(myFont);

        //Set  default column symbolic width to 81 (average value)
        m_mcw.getTable().setDefaultColumnWidth(81);

        getParent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));


      }
      
      /**
       * Return the resource string for the Propagule type
       */
      protected String getPropaguleTypeName()
      {
          return m_vtozMsgBundle.getMessage("3010", false);
      }
  
      /**
       * Return the id for the Propagule type
       */
      protected int getPropaguleTypeId()
      {
          return 171;
      }

      protected VbozDirective getDirectiveObject()
      {        
          // Narrows the generic backend object to a directive.
          return VbozDirectiveHelper.narrow(getObject()); 
      }

      protected void setDirectiveVtoObj(VtozDirective obj)
      {
        directiveObj = obj;
      }

      public VtozDirective getDirectiveVtoObj()
      {
        return directiveObj;
      }


      /**
        * If the page is changing at this time, this is the function to call.
      */
      public void setObject(final VtoObject vo)
      {
          // The object must be a VtozDirective. The cast runs after the base has already taken the
          // object.
          super.setObject(vo);  
          directiveObj = (VtozDirective)vo;
      }

    /**
     * Set the flag indicating whether or not the data on this page has changed.
     */
    public void setModified(boolean xx)
    {      
      // Besides the flag, this marks the page for re-initialization and runs onSetActive again,
      // which also resets the help topic.
      super.setModified(xx);
      setInitNeeded(true);
      onSetActive();
    }


    /**
     * Invoked when page gets attention, i.e. becomes the active page.
     * This overrides the generic method to load the appropriate page for context
     * help.
     */
    protected void onSetActive() 
    {
        // The help book and topic are set before the base activation runs.
        getPS().setHelpBook("master");
        getPS().setHelpTopic("vtzGeneral_page_Directive");        

        super.onSetActive();
    }

    /**
     * Clean up this instance.
     */
    protected void cleanup()
    {
      VxxtTRACE.out("VtozDirectiveGenPage.cleanup() called");
      directiveObj = null;
      if (m_iceBrowser != null)
      {
          // The browser is disposed before the base cleanup; the field itself is not cleared.
          m_iceBrowser.disposeICEBrowser();
      }
      super.cleanup();
    }

}
