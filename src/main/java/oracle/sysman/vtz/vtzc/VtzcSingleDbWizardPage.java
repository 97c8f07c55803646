/*
 * Wizard page where the user picks one database for a comparison. On load it fills the list box
 * through the owning wizard and preselects an entry, using the default context if the diff object
 * has no left database yet. It then copies the selection into both the left and right database
 * names of the shared diff object and sets the Finish and advance states. When the wizard
 * validates the page, it opens a fresh session for the selected database unless that database was
 * already accepted, cancels the step on failure, and remembers the name on success. saveDiffObject
 * and saveWizard must be called before the page loads, because most methods dereference
 * pageDiffObject and diffwiz.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSingleDbWizardPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzcSingleDbWizardPage extends VtzSingleDbWizardPage implements ItemListener, WizardValidateListener
{
  /**
   * Shared comparison state; this page always writes the same database name to both its left and
   * right sides, so only the schema names can differ between them.
   */
  public VtzDiffWizardObject  pageDiffObject;
  public VtzcDiffWiz          diffwiz;
  String                      title;
  /** array of databases loaded into the list box. */
  private Target[] m_serviceList    = null;
  /**
   * Name stored by setDefaultContext and used by loadDefaultInitialFields to preselect a list
   * entry when the diff object has no left database yet.
   */
  private String   m_defaultDB      = "";
  
  public VtzcSingleDbWizardPage( EwtContainer parent,
                                 String       className,
                                 String       imageName,
                                 VtzBaseWizard app
                               )
                  throws MalformedURLException
  {
    // calling the base class constructor
    super( parent, className, app );
    title = className;
  }
    
  public void saveDiffObject( VtzDiffWizardObject diffobj )
  {
    pageDiffObject = diffobj;
  }
  

  public void saveWizard( VtzcDiffWiz vtzwiz )
  {
    diffwiz = vtzwiz;
  }

  // overrides the addControls method of the base page class
  public void addControls()
  {
    super.addControls();
  }
  
  // overrides the addCurrentPanel method of the base page class
  public void addCurrentPanel()
  {
    super.addCurrentPanel();
  }
  
  public Image loadPageImage()
  {
    return( wiz.getImageBundle().getImage("1709") );
  }
  
  // loads the database names into the list box.
  public void loadDefaultInitialFields()
  {
    // The dialog title is built by joining message-bundle texts, with the integers 2 and 8
    // appended as plain digits between and after them.
    diffwiz.setTitle( VtzcDiffWiz.getMessageBundle().getMessage( "7009",
                                                                 false ) + 
                                VtzcDiffWiz.getMessageBundle().getMessage( "0007",false  ) + 
                                VtzcDiffWiz.getMessageBundle().getMessage( "7010",false  ) +
                                VtzcDiffWiz.getMessageBundle().getMessage( "0006",false ) + 
                                2 + 
                                VtzcDiffWiz.getMessageBundle().getMessage( "0008",false  ) + 
                                8
                    );
    
    String  eFentry = null;
    
    wiz.getVtzApp().setWaitCursor();
    // Fills dbnamesListBox and keeps the returned targets; the item count checked next depends on
    // this call.
    this.m_serviceList = diffwiz.loadDatabases(dbnamesListBox);

    if( dbnamesListBox.getItemCount() > 0 )
    {
      // The wizard selects an initial entry before any default database is applied.
      diffwiz.selectItem(dbnamesListBox, null);
      
      // The default is applied only while the diff object has no left name; otherwise the
      // selection made by selectItem is kept.
      if( pageDiffObject.getLeftDatabaseName().equals("") )
        this.setDefaultDB( this.getDefaultContext() );
      
      // Both sides take the list's current selection, which the next two calls read to decide the
      // Finish and advance states.
      pageDiffObject.setLeftDatabaseName( dbnamesListBox.getSelectedItem() );
      pageDiffObject.setRightDatabaseName( dbnamesListBox.getSelectedItem() );
      enableOrDisableFinishButton();
      // Called for its side effect of storing the advance state; the returned boolean is not
      // needed here.
      canAdvance();
    }
    else
    {
      // no databases to select from, so the wizard cannot advance
      setCanAdvance( false );
    }
    
    wiz.getVtzApp().setDefaultCursor();
    super.forceLayout();
    super.setFocus();
  }

  /*
   * Sets the default database in the drop down
   */
  public void setDefaultDB( String defaultDB )
  {
    int i = 0;
    
    if( dbnamesListBox.getItemCount() > 0 )
    {
      // Linear scan for an exact match. With items A, B, C and defaultDB "B", the loop stops at i
      // = 1 and selects it. With "Z", i runs to 3, which equals the count, so the selection is
      // left unchanged.
      for( ; i < dbnamesListBox.getItemCount(); i++ )
      {
       if (dbnamesListBox.getItem(i).equals(defaultDB))
          break;
      }
      if( i < dbnamesListBox.getItemCount() )
        dbnamesListBox.select(i);
    }
  }

  /**
   * set a default context to be used
   * 
   * @param defaultDB
   */
  public void setDefaultContext( String defaultDB )
  {
    this.m_defaultDB = defaultDB;
  }

  /**
   * @return the default database
   */
  public String getDefaultContext( )
  {
    return( this.m_defaultDB );
  }
  
  public void itemStateChanged( ItemEvent ie )
  {
    if( ie.getSource() == dbnamesListBox )
    {
      // Keeps both database names equal to the list selection as the user changes it; schema names
      // are not touched.
      String dbname = dbnamesListBox.getSelectedItem();
      pageDiffObject.setLeftDatabaseName( dbname );
      pageDiffObject.setRightDatabaseName( dbname );
    }
  }

  public void enableOrDisableFinishButton()
  {
    // Finish is allowed only when the left database name and both schema names are non-empty.
    if( pageDiffObject.getLeftDatabaseName().equals("") || pageDiffObject.getLeftSchemaName().equals("") ||
                    pageDiffObject.getRightSchemaName().equals("") )
      diffwiz.disableFinish();
    else
      diffwiz.enableFinish();
  }
  
  // Validates the database connectivity parameters for the local (one) database.
  // Returns true if the database connection is not acceptable.
  public boolean validateSingleDatabaseParams()
  {
    String errormsg = "";
    String errorPrefix = VtzcDiffWiz.getMessageBundle().getMessage( "7053",false  );
    
    String errorSuffix = VtzcDiffWiz.getMessageBundle().getMessage( "7054",false  );
    
    // no database selected
    if( !canAdvance() )
      return true;
    
    // Advancing is blocked while the connection is tried; after a failure, wizardValidatePage
    // turns it back on once it has cancelled the step.
    setCanAdvance( false );
    
    wiz.getVtzApp().setWaitCursor();
    
    //Validating Left Database
    try{
      // Any earlier session is closed first so that only the newly created one stays with the diff
      // object.
      if( pageDiffObject.getSession1() != null )
        pageDiffObject.getSession1().close();
      
      pageDiffObject.createSession1();
      
      // createSession1 can leave the session null without throwing, and that case also counts as a
      // failed connection.
      if( pageDiffObject.getSession1() == null )
      {
        wiz.getVtzApp().setDefaultCursor();
        return true;
      }
    }catch(VdbSQLException sqlexception)
    {
      // The message reads prefix, database name, a period, the exception's reason, a period, then
      // suffix. It is handed to exitApp with EXIT_USERS_DISCRETION before the reason and stack
      // trace are traced.
      errormsg = errorPrefix + pageDiffObject.getLeftDatabaseName() + "." ;
      errormsg += sqlexception.reason + "." ;
      errormsg += errorSuffix;
      wiz.getVtzApp().setDefaultCursor();
      wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true, errormsg );
      VxxtTRACE.out(sqlexception.reason);
      VxxtTRACE.stackTrace( sqlexception );
      return true;
    } catch( VdbLostConnectionException ere )
    {
      // A lost connection is reported in the same way as an SQL error.
      errormsg = errorPrefix + pageDiffObject.getLeftDatabaseName() + "." ;
      errormsg += ere.reason + "." ;
      errormsg += errorSuffix;
      wiz.getVtzApp().setDefaultCursor();
      wiz.getVtzApp().exitApp( VtzApp.EXIT_USERS_DISCRETION, true, errormsg );
      VxxtTRACE.out(ere.reason);
      VxxtTRACE.stackTrace( ere );
      return true;
    }

    
    wiz.getVtzApp().setDefaultCursor();
    return false;
  }
  
  /**
   * Derives the advance state from the left database name alone, stores it on the page and returns
   * it.
   */
  public boolean canAdvance( )
  {
    // A database must be selected to advance
    if (pageDiffObject.getLeftDatabaseName().equals(""))
    {
      setCanAdvance( false );
      return false;
    }
    
    setCanAdvance( true );
    return true;
  }
  
  public void wizardValidatePage( WizardEvent wizardevent )
  {
   // Copies the final selection to both sides and clears both baseline ids before any connection
   // check.
   pageDiffObject.setLeftDatabaseName(dbnamesListBox.getSelectedItem());
   pageDiffObject.setRightDatabaseName(dbnamesListBox.getSelectedItem());
   pageDiffObject.setLeftBaselineId("");
   pageDiffObject.setRightBaselineId("");
   // If this database was accepted on an earlier pass, the event is not cancelled and the page
   // moves on without reconnecting.
   if (pageDiffObject.getOldLeftDatabaseName().equals(dbnamesListBox.getSelectedItem()))
     return;
    boolean connectionFailed = validateSingleDatabaseParams();

    // On failure, cancelling the event keeps the wizard on this page, and clearing the remembered
    // names forces a reconnect on the next attempt, even if the same database is chosen.
    if (connectionFailed )
    {
      ((Cancelable) wizardevent).cancel();
      pageDiffObject.setOldLeftDatabaseName("");
      pageDiffObject.setOldRightDatabaseName("");
      // Lets the user try again after the failed connection.
      setCanAdvance( true );
    }
    
    if( connectionFailed == false )
    {
      // Only the left name is remembered, which matches the early-return check above that compares
      // only against it.
      pageDiffObject.setOldLeftDatabaseName(pageDiffObject.getLeftDatabaseName());
    }
  }
  
  public void onShow()
  {
    // Points context help at this page's topic each time the page is shown.
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzSelect_Database_page_Compare_Database_Objects");
  }
}
