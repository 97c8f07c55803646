/*
 * Builds a wizard page that lets the user choose what a capture covers: a scope component from
 * VtzfApp for the database picked on the wizard's database page, plus two checkboxes for instance
 * parameters and grants. Create lays out the fixed description, and CreateEx later builds the
 * scope component, reuses it, or only retargets it, depending on the wizard mode and the state
 * kept in m_strBaseline and m_vtzfAdvComponent. In mode 7 the controls are seeded from the wizard
 * baseline's stored scope spec. In other modes they are seeded from the default context through
 * initScope. Checkbox events and selectedTypes callbacks switch setCanAdvance. wizardValidatePage
 * then opens a service session and hands the source database, credentials and diff object, with
 * both checkbox states applied, to the wizard, cancelling the event when any step fails.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.vtzf.VtzfAdvComponent;
import oracle.sysman.vtz.vtzf.VtzfApp;
import oracle.sysman.vtz.vtzf.VtzfCompClient;
import oracle.sysman.vtz.vtzf.VtzfResultsComponent;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Of the listener and client methods, only itemStateChanged and selectedTypes do any work; the
 * rest are empty bodies that satisfy the interfaces.
 */
public class VtzbScopePage extends VtzBaseWizardPage2 implements ItemListener, GridRowSelectListener, ActionListener, KeyListener, VtzfCompClient {
    private String m_strIntroBanner;
    private String m_strTitle;
    private String m_strDescription;

    /**
     * Name of the baseline the controls were last built from in mode 7; isInitialized compares it
     * with the wizard's baseline, and a failed load sets it back so the next CreateEx rebuilds.
     */
    private String m_strBaseline = "";

    /**
     * Database chosen on the wizard's database page; wizardValidatePage uses it to open the
     * service session, look up credentials and set the source database.
     */
    String m_serviceName = "";

    private LWTextArea         m_textDescription  = null;
    private EwtContainer       m_panelRight       = null;
    private EwtContainer       m_panelBaselinesGroup = null;
    private LWTextArea         m_textAreaDesc     = null;
    private MultiLineLabel     m_labelDesc        = null;
    /**
     * Both checkboxes are built during field initialisation, so their labels come from the message
     * bundle before the constructor body runs; wizardValidatePage copies their states into the
     * diff object.
     */
    private LWCheckbox         m_instanceCheckBox = new LWCheckbox(getMessageBundle().getMessage("10467",false));
    private LWCheckbox         m_captureGrants    = new LWCheckbox(getMessageBundle().getMessage("10468",false));

    /**
     * Null until initControls builds it; CreateEx reuses it while it is non-null and the mode
     * allows it, instead of rebuilding.
     */
    VtzfAdvComponent   m_vtzfAdvComponent = null;

    VtzfApp m_vtzfApp = null;

    /**
     * Seeds the type, schema and name filters in initScope; outside mode 7, while it is null, the
     * page cannot advance until types are chosen.
     */
    EMSelection m_defaultContext = null;

    public VtzbScopePage(EwtContainer parent,String title,VtzBaseWizard2 baseWizard) throws MalformedURLException {
        super(parent, title, baseWizard, 1);
        Create();
    }

    /**
     * Builds only the fixed part of the page (description label and right panel); the scope
     * component and checkboxes are added later by initControls.
     */
    private void Create() {
        m_strDescription = getMessageBundle().getMessage("9128",false);
        m_strIntroBanner = getMessageBundle().getMessage("9129",false);
        m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9137",false);

        VtzbDBCaptureWizard vtzbWizard = (VtzbDBCaptureWizard)getWizard();

        // Create sub panels here;
        m_panelRight = new EwtContainer();

        m_panelRight.setLayout(new BorderLayout());
        FixedBorderPainter horzPainter = new FixedBorderPainter(0, 5, 0, 0);
        m_panelRight.setBorderPainter(horzPainter);

        MultiLineLabel multiLineLabelDescription = new MultiLineLabel(WordWrapper.getTextWrapper(),m_strDescription);
        multiLineLabelDescription.setAlignment(1);

        m_panelRight.add(BorderLayout.NORTH,multiLineLabelDescription);

        super.Create(m_strIntroBanner, "1412", m_strTitle, m_panelRight);
        VxxtTRACE.out("Created VtzbScopePage");
    }

    /**
     * Mode 6 with an existing component only points that component at the newly selected database
     * and keeps its selections. Mode 7 reuses the component only while the baseline name is
     * unchanged; otherwise it records the new name and rebuilds. Every other path falls through to
     * initControls.
     */
    protected void CreateEx() {
        //get the selected baseline and set the database
        VtzbDBCaptureWizard vtzbWizard = (VtzbDBCaptureWizard)getWizard();
        vtzbWizard.setTitle(m_strTitle);

        if(vtzbWizard.getWizardMode() == 6) {
            if(m_vtzfAdvComponent != null){
                String selectedDB = vtzbWizard.getDatabasePage().getSelectedDB();
                m_serviceName = selectedDB;
                m_vtzfAdvComponent.getParent().getDataObject().setService(selectedDB);
                return;
            }
        } else if (vtzbWizard.getWizardMode() == 7) {
            m_strTitle = m_Wiz.getApplicationName() + getMessageBundle().getMessage("9072",false);
            vtzbWizard.setTitle(m_strTitle);

            VxxtTRACE.out ("Scope Page Current: " + m_strBaseline);
            VxxtTRACE.out ("Scope Page Selected: " + vtzbWizard.getVbozBaseline().getName());

            // Reuse needs both conditions: the same baseline as the last build, and a component
            // that was actually built.
            if((isInitialized() == true) && (m_vtzfAdvComponent != null)) {
                String selectedDB = vtzbWizard.getDatabasePage().getSelectedDB();
                m_serviceName = selectedDB;
                m_vtzfAdvComponent.getParent().getDataObject().setService(selectedDB);
                return;
            }

            // Recorded before initControls, so a failed load can reset it to empty and force a
            // rebuild next time.
            m_strBaseline = vtzbWizard.getVbozBaseline().getName();
            VxxtTRACE.out ("Scope Page (Create Like) Initialized from baseline: " + m_strBaseline);
        }

        initControls();
    }

    /**
     * Returns false when the wizard has no baseline. Otherwise it compares names: if the last
     * build used "B1" and "B1" is selected, it returns true; if "B2" is selected, it returns
     * false.
     */
    public boolean isInitialized() {
        VtzbDBCaptureWizard vtzbWizard = (VtzbDBCaptureWizard)getWizard();
        if(vtzbWizard.getVbozBaseline() == null){
            return false;
        } else {
            return getNameEqual(vtzbWizard.getVbozBaseline().getName());
        }
    }

    /**
     * Removes any previous component's container first, so the centre region never holds two; each
     * call builds a fresh VtzfApp and component.
     */
    private void initControls () {
        VtzbDBCaptureWizard vtzbWizard = (VtzbDBCaptureWizard)getWizard();

        if ( m_vtzfAdvComponent != null ) {
          m_panelRight.remove(  m_vtzfAdvComponent.getContainer() );
        }

        if(vtzbWizard.getWizardMode() == 7) {
            try {
                // Mode 7 decodes the baseline's stored scope spec and passes it to VtzfApp, so the
                // component starts with the baseline's selections.
                VbzuScopeSpec vbzuScope = VbzuScopeSpec.fromByteArray(vtzbWizard.getVbozBaseline().getScopeSpec());

                // Initialize other set of things that need to come out of baseline
                m_instanceCheckBox.setState(vbzuScope.getCaptureInstanceParam());
                // A checked grants box means grants are captured, so the stored do-not-capture
                // flag is inverted here and inverted back in itemStateChanged and
                // wizardValidatePage.
                m_captureGrants.setState(! vbzuScope.getDoNotCaptureGrants());

                String sourceDB = vtzbWizard.getVbozBaseline().getSourceDb();
                VxxtTRACE.out ("Scope Page Input Source DB: " + sourceDB);

                m_serviceName = vtzbWizard.getDatabasePage().getSelectedDB();

                try {
                    m_vtzfApp = new VtzfApp(this, vtzbWizard.getRepSession(), vtzbWizard.getApplicationFrame(), m_serviceName, 0, vtzbWizard, vbzuScope);
                    m_vtzfAdvComponent = m_vtzfApp.getAdvComp();
                } catch (VdbLostConnectionException vle) {
                    VxxtTRACE.out("Wizard failed to get the idlSession for repository");
                    VxxtTRACE.stackTrace(vle);
                    // Rethrown so it reaches the outer handlers below, which show the alert and
                    // block the page.
                    throw vle;
                }
            } catch (VboInsufficientInitException vi) {
                String baselineName = ((VtzbDBCaptureWizard)getWizard()).getVbozBaseline().getName().trim();
                String message = getMessageBundle().getMessage("9064",false) + " " + baselineName + getMessageBundle().getMessage("9008",false) + "  "  + getMessageBundle().getMessage("9060",false);

                // Show alert
                AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(message, 1, 4);
                alert.runAlert();
                alert.dispose();
                VxxtTRACE.stackTrace(vi);
                m_strBaseline = "";
                setCanAdvance(false);
                return;
            }catch (Exception e) {
                String baselineName = ((VtzbDBCaptureWizard)getWizard()).getVbozBaseline().getName().trim();
                String message = getMessageBundle().getMessage("9064",false) + " " + baselineName + getMessageBundle().getMessage("9008",false) + "  "  + getMessageBundle().getMessage("9060",false);

                // Show alert
                AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(message, 1, 4);
                alert.runAlert();
                alert.dispose();
                VxxtTRACE.stackTrace(e);
                m_strBaseline = "";
                setCanAdvance(false);
                return;
            }
            // In mode 7 advancing is allowed once loading succeeds, whatever the seeded selections
            // are.
            setCanAdvance(true);
        } else {
            m_serviceName = vtzbWizard.getDatabasePage().getSelectedDB();
            try {
                m_vtzfApp = new VtzfApp(this, vtzbWizard.getRepSession(), vtzbWizard.getApplicationFrame(), m_serviceName, 0,vtzbWizard);

                m_vtzfAdvComponent = m_vtzfApp.getAdvComp();
                // Starts from an empty type list with nothing selected; initScope may then mark
                // types from the default context.
                m_vtzfAdvComponent.initTypesList(null);
                m_vtzfAdvComponent.setAllTypesDeSelected();

                if(m_defaultContext != null){
                    initScope(m_vtzfAdvComponent);
                }else{
                    setCanAdvance(false);
                }

            } catch (VdbLostConnectionException vle) {
                VxxtTRACE.out("Wizard failed to get the idlSession for repository");
                VxxtTRACE.stackTrace(vle);
                // A component from an earlier call stays referenced after its container was
                // removed above, so it is added back below; only when none exists does the page
                // stop and disable advancing.
                if (m_vtzfAdvComponent == null) {
                    setCanAdvance(false);
                    return;
                }
            }
        }

        m_panelRight.add(BorderLayout.CENTER,m_vtzfAdvComponent.getContainer());

        m_instanceCheckBox.addItemListener(this);
        m_captureGrants.addItemListener(this);

        EwtContainer spCaptureParameters = new EwtContainer();
        spCaptureParameters.setLayout(new BorderLayout());
        /* Reset the vGap of Borderlayout */
        ((BorderLayout)m_panelRight.getLayout()).setVgap(8);

        spCaptureParameters.setBorderPainter(UIManager.createGroupBoxPainter(""));

        spCaptureParameters.add(BorderLayout.CENTER, m_instanceCheckBox);
        spCaptureParameters.add(BorderLayout.SOUTH, m_captureGrants);
        m_panelRight.add(BorderLayout.SOUTH,spCaptureParameters);
    }

    /**
     * Reads the diff object through the scope component, so it relies on initControls having built
     * one. Unchecking the instance box allows advancing only if the user has selected types;
     * checking it always allows advancing. The grants box only flips the inverted do-not-capture
     * flag and never changes whether the page can advance.
     */
    public void itemStateChanged (ItemEvent itemEvent) {
        VtzDiffWizardObject diffObj = m_vtzfAdvComponent.getParent().getDataObject().getDiffObj();

        // Start handeling the instance check box
        if(itemEvent.getSource() == m_instanceCheckBox) {
            // unchecked condition
            if(itemEvent.getStateChange() == ItemEvent.DESELECTED) {
                diffObj.setCaptureInstanceParam(false);
                if(diffObj.hasUserSelectedTypes() == true){
                    setCanAdvance(true);
                }else{
                    setCanAdvance(false);
                }
            } else {
                // checked condition
                if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
                    diffObj.setCaptureInstanceParam(true);
                    setCanAdvance(true);
                } //else if
            } // else - check box checked condition
        } // if - instance check box
        else if (itemEvent.getSource() == m_captureGrants) {
                 // unchecked condition
                if(itemEvent.getStateChange() == ItemEvent.DESELECTED) {
                   diffObj.setDoNotCaptureGrants(true);
                } else {
                    // checked condition
                    if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
                        diffObj.setDoNotCaptureGrants(false);
                    } //else if
                } // else - check box checked condition
        } // else if - capture grants check box
    }

    public void wizardSelectionChanged(WizardEvent e) {
        super.wizardSelectionChanged(e);
    }

    /**
     * Package-private accessor for the baseline name recorded for mode 7.
     */
    String getName() {
        return m_strBaseline;
    }

    /**
     * Calls equals on the argument, so the argument must not be null.
     */
    boolean getNameEqual(String name) {
        return name.equals(m_strBaseline);
    }

    /**
     * Shows the wait cursor for the whole validation, and the finally block restores it on every
     * return path. If no service session can be opened, the event is cancelled so the wizard stays
     * on this page. Credentials are set before the diff object is handed over.
     */
    public void wizardValidatePage(WizardEvent event) {
        VtzbDBCaptureWizard vtzbWizard = (VtzbDBCaptureWizard)getWizard();

        m_Wiz.getVtzApp().setWaitCursor();

        try {
            VxxtTRACE.out ("Getting session for service: " + m_serviceName);
            VdbIDLSession serviceSession = m_Wiz.getVtzApp().getServiceSession( m_serviceName );
            if(serviceSession == null){
                ((Cancelable) event).cancel();
                return;
            }

            VxxTargetCredentials serviceCreds = VtzApp.getServiceCredentials( m_serviceName );
            ((VtzbDBCaptureWizard)getWizard()).setSourceCredentials( serviceCreds );

            try {
                VxxtTRACE.out ("Advanced Mode Service: " + m_serviceName);

                vtzbWizard.setSourceDB( m_serviceName );
                // Called on the component before the data object's diff object is read and passed
                // to the wizard.
                m_vtzfApp.getAdvComp().setDiffObject();
                // Fetch the diff object from the advanced component and set it on the wizard
                vtzbWizard.setDiffObject(m_vtzfApp.getDataObject().getDiffObj());

                // The checkbox states are written last, so they override whatever the diff object
                // held; the grants state is inverted into the do-not-capture flag.
                vtzbWizard.getDiffObject().setCaptureInstanceParam(m_instanceCheckBox.getState());
                vtzbWizard.getDiffObject().setDoNotCaptureGrants(!(m_captureGrants.getState()));
                // Closes the session on success; each failure handler closes it too and only
                // traces errors from close.
                serviceSession.close();
            } catch (VdbLostConnectionException vle) {
                try { serviceSession.close(); } catch (Exception ce) { VxxtTRACE.out(ce.getMessage()); }
                // The alert names the service and is dismissed before the event is cancelled.
                AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9005",false) + m_serviceName + getMessageBundle().getMessage("9008",false) + "  "  + getMessageBundle().getMessage("9060",false), 1, 4);
                alert.runAlert();
                alert.dispose();
                VxxtTRACE.out(vle.reason);
                VxxtTRACE.stackTrace(vle);
                ((Cancelable) event).cancel();
                return;
            } catch (VdbSQLException se) {
                try { serviceSession.close(); } catch (Exception ce) { VxxtTRACE.out(ce.getMessage()); }
                // The alert includes the SQL failure reason, and the event is then cancelled so
                // the user stays on the page.
                AppAlert alert = m_Wiz.getVtzApp().getEwtAlert( getMessageBundle().getMessage("9059",false) + se.reason +  "  "  + getMessageBundle().getMessage("9060",false), 1, 4);
                alert.runAlert();
                alert.dispose();
                VxxtTRACE.out(se.reason);
                VxxtTRACE.stackTrace(se);
                ((Cancelable) event).cancel();
                return;
            }
        }finally{
            m_Wiz.getVtzApp().setDefaultCursor();
        }
    }

    /**
     * Releases the scope component only if one was built.
     */
    public void cleanUp() {
        if(m_vtzfAdvComponent != null){
            m_vtzfAdvComponent.destroy();
        }
    }

    /**
     * Points the parent's help at the page-specific topic each time the page is shown.
     */
    public void onShow() {
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzDefine_Baseline_Criteria_page_Create_Baseline");
    }

    //implementation: GridRowSelectListener
    public void rowSelecting (GridEvent ev){}
    public void rowSelected (GridEvent ev){}
    public void rowDeselecting (GridEvent ev){}
    public void rowDeselected (GridEvent ev){}

    public void onPreviousPage(){}

    //ActionListener implementation.
    public void actionPerformed (ActionEvent ev) {}

    public void keyTyped(KeyEvent event){}
    public void keyPressed(KeyEvent event){}
    public void keyReleased(KeyEvent event){}

    /**
     * Result callbacks from the scope component are ignored, because this page only uses selection
     * counts.
     */
    public void setResultsComponent(VtzfResultsComponent vrc){}
    public void setResultCount(int count){}
    public void setResultItem(int index){}
    public void setSearchComplete(){}

    public void wizardFinished (WizardEvent ev){}

    /**
     * Called back by the scope component. Advancing needs at least one selected type, or
     * instance parameters to be captured.
     */
    public void selectedTypes (int numberSelected){
        // For example, with 0 types selected and the instance box unchecked, advancing is
        // disabled; with 0 types but the box checked, it is enabled.
        if(numberSelected > 0 || m_instanceCheckBox.getState()){
            setCanAdvance(true);
        }else{
            setCanAdvance(false);
        }
    }

    /**
     * Takes effect only if set before initControls runs outside mode 7, because initScope is
     * called only from there.
     */
    public void setDefaultContext(EMSelection emSelection){
        m_defaultContext = emSelection;
    }

    public VtzfAdvComponent getAdvComp(){
        return m_vtzfAdvComponent;
    }

    /**
     * Turns the default context into a 167-entry type mask plus schema and name filters. For an ID
     * "S1.T1" the first dot at index 2 splits it into schema "S1" and name "T1". An ID without a
     * dot becomes a schema filter, unless the target type ends in "container".
     */
    private void initScope(VtzfAdvComponent advComp) {
        Vector schemaFilter = new Vector();
        Vector nameFilter = new Vector();

        boolean[] types = new boolean[167];

        int nameIndex=1;
        Object nameFilterString=null;

        //if target node type is among mutlivalued attributes then set that
        //attribute to true in list.
        // ex. Tables, Indexes etc.

        for(int i=0;i<types.length;++i){
            types[i] = false;
        }

        //Type Filter
        String targetType = m_defaultContext.getType();

        // For these folder types the context's type is flagged with no schema filter, and a name
        // filter is added only when the node is an instance.
        if(isNonSchemaFolder(m_defaultContext.getVxxType())) {
            types[m_defaultContext.getVxxType()] = true;
            setCanAdvance(true);
            if(m_defaultContext.isNodeTypeInstance()){
                //names
                String contextTokens = m_defaultContext.getID();
                nameFilter.addElement(contextTokens);
            }
        } else{
              // These three target types flag no type and disable advancing until the user chooses
              // types.
              if(targetType.equals("oracle_sysman_database") ||
                 targetType.equals("oracle_sysman_ops") ||
                 targetType.equals("oracle_sysman_opsinst")){
                   setCanAdvance(false);
              } else {
                   //static types
                   types[m_defaultContext.getVxxType()] = true;
                   setCanAdvance(true);

                    //schemas
                    String contextTokens = m_defaultContext.getID();
                    int index = contextTokens.indexOf(".");
                    if(index != -1){
                        schemaFilter.addElement(contextTokens.substring(0,index));
                        nameFilter.addElement(contextTokens.substring(index+1));
                     } else{
                       // container nodes add no schema filter
                       if(!targetType.substring((targetType.length()) - 9).equalsIgnoreCase("container")){
                           schemaFilter.addElement(contextTokens);
                       }
                    }
               }
         }
        //end of code for filters

        advComp.initTypesList(types);
        if(schemaFilter != null && !(schemaFilter.isEmpty())){
            advComp.initSchemasList(schemaFilter);
        }
        if(nameFilter != null && !(nameFilter.isEmpty())){
            advComp.initNamesList(nameFilter);
        }
    }

    // folder types whose objects are not filtered by schema
    private boolean isNonSchemaFolder(int vxxType){
        // The returned type code is also used in initScope as an index into the type mask; only
        // these five codes return true.
        if(vxxType == 10||
                        vxxType == 8 ||
                        vxxType == 9  ||
                        vxxType == 14  ||
                        vxxType == 16 ){
            return true;
        }else{
            return false;
        }
    }
}
