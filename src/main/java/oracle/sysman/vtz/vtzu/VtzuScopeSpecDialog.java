/*
 * Shows a dialog that lets the user narrow a set of database objects by object type and by owning
 * schema, and turns those choices into a VbzuScopeSpec. show() fills the owner list from
 * SYS.DBA_USERS through the first session. In the two-source form it first maps each name through
 * the schema map, and the list is kept sorted with no repeats. Two radio pairs enable or disable
 * the type checkboxes and the user list, and handleEvent routes button and radio actions to the
 * matching handlers. Pressing OK builds the spec and hides the dialog, after which the caller
 * reads OK() and getScopeSpec().
 */
package oracle.sysman.vtz.vtzu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;

public class VtzuScopeSpecDialog extends BufferedDialog
{
  //--------------------------------
  // MEMBER VARIABLES
  //--------------------------------

  private boolean m_ok;

  /**
   * Session that show() queries for the owner list.
   */
  private VdbAutoCommitSession m_sess;

  /**
   * Stays null until OK is pressed once; Cancel does not reset it, so it can still hold the result
   * of an earlier OK.
   */
  private VbzuScopeSpec m_scopeSpec = null;

  /**
   * Set by the constructor: true for the six-argument form, in which show() maps each user name
   * through m_schemaMap before listing it.
   */
  private boolean m_dualSourceFlag;
  private VdbAutoCommitSession m_sess2;
  /**
   * Read only when m_dualSourceFlag is true; the four-argument constructor leaves it null.
   */
  private VbzuSchemaMap m_schemaMap;

  //--------------------------------
  //COMPONENT VARIABLES
  //--------------------------------

  LWCheckbox radioAnyUser;
  /**
   * Holds all four radio buttons at creation, but initControls then moves the two user radios to a
   * separate group, so from then on it links only Any type and Selected types.
   */
  LWCheckboxGroup Group1;

  LWCheckbox radioSelectedUsers;

  /**
   * Owner names kept by addSchema in ascending compareTo order with no repeats; enabled only while
   * Selected users is on.
   */
  LWList listUsers;

  LWCheckbox radioSelectedTypes;
  LWCheckbox radioAnyType;

  LWLabel label2;
  LWCheckbox chkBoxCluster;
  LWCheckbox chkBoxDBLink;
  LWCheckbox chkBoxDatafile;
  LWCheckbox chkBoxFunction;
  LWCheckbox chkBoxRollbackSegment;
  LWCheckbox chkBoxSynonym;

  LWButton okButton;
  LWButton cancelButton;

  LWCheckbox chkBoxIndex;
  LWCheckbox chkBoxPackage;
  LWCheckbox chkBoxPackageBody;
  LWCheckbox chkBoxProcedure;
  LWCheckbox chkBoxProfile;
  LWCheckbox chkBoxRole;
  LWCheckbox chkBoxSequence;
  LWCheckbox chkBoxTable;
  LWCheckbox chkBoxTablespace;
  LWCheckbox chkBoxTrigger;
  LWCheckbox chkBoxUser;
  LWCheckbox chkBoxView;

  LWLabel label3;

  public VbzuScopeSpec getScopeSpec()
  {
    return m_scopeSpec;
  }

  public boolean OK()
  {
    return m_ok;
  }

  //--------------------------------
  //CONSTRUCTOR
  //--------------------------------

  public VtzuScopeSpecDialog(VdbAutoCommitSession sess,
      BufferedFrame parent,
      String title,
      boolean modal,
      VdbAutoCommitSession sess2,
      VbzuSchemaMap schemaMap)
  {
    super(parent, title, modal);

    m_dualSourceFlag = true;
    m_sess = sess;
    m_sess2 = sess2;
    m_schemaMap = schemaMap;

    initControls();
  }

  public VtzuScopeSpecDialog(VdbAutoCommitSession sess,
      BufferedFrame parent,
      String title,
      boolean modal)
  {
    super(parent, title, modal);

    // m_sess2 and m_schemaMap stay null in this form; show() reads the map only when this flag is
    // true.
    m_dualSourceFlag = false;
    m_sess = sess;

    initControls();
  }

  private void initControls()
  {
    // With no layout manager, every control is placed by the absolute bounds below, each offset by
    // the dialog insets.
    setLayout(null);
    // Called before the first getInsets call, which the size and every bound below depend on.
    addNotify();
    setSize(getInsets().left + getInsets().right + 513,
        getInsets().top + getInsets().bottom + 535);

    Group1 = new LWCheckboxGroup();

    radioAnyUser = new LWCheckbox("Any user", Group1, false);
    radioAnyUser.setBounds(getInsets().left + 248,
        getInsets().top + 40, 155, 21);
    add(radioAnyUser);

    radioSelectedUsers = new LWCheckbox("Selected users:", Group1, false);
    radioSelectedUsers.setBounds(getInsets().left + 246,
        getInsets().top + 65, 166, 21);
    add(radioSelectedUsers);

    // Created single-select; multiple mode is switched on at the end of initControls.
    listUsers = new LWList(0, false);
    add(listUsers);

    listUsers.setBounds(getInsets().left + 268,
        getInsets().top + 94, 188, 253);

    radioSelectedTypes = new LWCheckbox("Selected types:", Group1, false);
    radioSelectedTypes.setBounds(getInsets().left + 48,
        getInsets().top + 71, 166, 21);
    add(radioSelectedTypes);

    radioAnyType = new LWCheckbox("Any type", Group1, false);
    radioAnyType.setBounds(getInsets().left + 48,
        getInsets().top + 48, 155, 21);
    add(radioAnyType);

    label2 = new LWLabel("Objects of type:");
    label2.setBounds(getInsets().left + 13,
        getInsets().top + 19, 172, 24);
    add(label2);

    // The type checkboxes sit 16 pixels apart from top offset 96 to 368; Rollback Segment (256)
    // and Synonym (288) are created early but land between Role and Table, so the screen shows all
    // of them alphabetically.
    chkBoxCluster = new LWCheckbox("Cluster");
    chkBoxCluster.setBounds(getInsets().left + 67,
        getInsets().top + 96, 144, 15);
    add(chkBoxCluster);

    chkBoxDBLink = new LWCheckbox("Database Link");
    chkBoxDBLink.setBounds(getInsets().left + 67,
        getInsets().top + 112, 144, 15);
    add(chkBoxDBLink);

    chkBoxDatafile = new LWCheckbox("Datafile");
    chkBoxDatafile.setBounds(getInsets().left + 67,
        getInsets().top + 128, 144, 15);
    add(chkBoxDatafile);

    chkBoxFunction = new LWCheckbox("Function");
    chkBoxFunction.setBounds(getInsets().left + 67,
        getInsets().top + 144, 144, 15);
    add(chkBoxFunction);

    chkBoxRollbackSegment = new LWCheckbox("Rollback Segment");
    chkBoxRollbackSegment.setBounds(getInsets().left + 67,
        getInsets().top + 256, 144, 15);
    add(chkBoxRollbackSegment);

    chkBoxSynonym = new LWCheckbox("Synonym");
    chkBoxSynonym.setBounds(getInsets().left + 67,
        getInsets().top + 288, 144, 15);
    add(chkBoxSynonym);

    okButton = new LWButton("OK");
    okButton.setBounds(getInsets().left + 284,
        getInsets().top + 373, 76, 33);
    add(okButton);

    cancelButton = new LWButton("Cancel");
    cancelButton.setBounds(getInsets().left + 384,
        getInsets().top + 374, 76, 33);
    add(cancelButton);

    chkBoxIndex = new LWCheckbox("Index");
    chkBoxIndex.setBounds(getInsets().left + 67,
        getInsets().top + 160, 144, 15);
    add(chkBoxIndex);

    chkBoxPackage = new LWCheckbox("Package");
    chkBoxPackage.setBounds(getInsets().left + 67,
        getInsets().top + 176, 144, 15);
    add(chkBoxPackage);

    chkBoxPackageBody = new LWCheckbox("Package Body");
    chkBoxPackageBody.setBounds(getInsets().left + 67,
        getInsets().top + 192, 144, 15);
    add(chkBoxPackageBody);

    chkBoxProcedure = new LWCheckbox("Procedure");
    chkBoxProcedure.setBounds(getInsets().left + 67,
        getInsets().top + 208, 144, 15);
    add(chkBoxProcedure);

    chkBoxProfile = new LWCheckbox("Profile");
    chkBoxProfile.setBounds(getInsets().left + 67,
        getInsets().top + 224, 144, 15);
    add(chkBoxProfile);

    chkBoxRole = new LWCheckbox("Role");
    chkBoxRole.setBounds(getInsets().left + 67,
        getInsets().top + 240, 144, 15);
    add(chkBoxRole);

    chkBoxSequence = new LWCheckbox("Sequence");
    chkBoxSequence.setBounds(getInsets().left + 67,
        getInsets().top + 272, 144, 15);
    add(chkBoxSequence);

    chkBoxTable = new LWCheckbox("Table");
    chkBoxTable.setBounds(getInsets().left + 67,
        getInsets().top + 304, 144, 15);
    add(chkBoxTable);

    chkBoxTablespace = new LWCheckbox("Tablespace");
    chkBoxTablespace.setBounds(getInsets().left + 67,
        getInsets().top + 320, 144, 15);
    add(chkBoxTablespace);

    chkBoxTrigger = new LWCheckbox("Trigger");
    chkBoxTrigger.setBounds(getInsets().left + 67,
        getInsets().top + 336, 144, 15);
    add(chkBoxTrigger);

    chkBoxUser = new LWCheckbox("User");
    chkBoxUser.setBounds(getInsets().left + 67,
        getInsets().top + 352, 144, 15);
    add(chkBoxUser);

    chkBoxView = new LWCheckbox("View");
    chkBoxView.setBounds(getInsets().left + 67,
        getInsets().top + 368, 144, 15);
    add(chkBoxView);

    label3 = new LWLabel("Schema objects owned by:");
    label3.setBounds(getInsets().left + 222,
        getInsets().top + 18, 195, 25);
    add(label3);

    setTitle("Include which database object?");
    setBackground(Color.lightGray);

    // Moves the user radios into their own group so choosing a user option no longer clears the
    // type option left in Group1, and vice versa.
    LWCheckboxGroup group = new LWCheckboxGroup();
    radioAnyUser.setCheckboxGroup(group);
    radioSelectedUsers.setCheckboxGroup(group);

    // Defaults are Any user and Any type; the two handler calls with a null event then disable the
    // user list and every type checkbox to match.
    radioAnyUser.setState(true);
    radioAnyType.setState(true);
    radioUser_Clicked(null);
    radioType_Clicked(null);

    listUsers.setMultipleMode(true);
  }

  //--------------------------------
  //SHOW
  //--------------------------------

  public void show()
  {
    String[][] users = null;
    try
    {
      // Each row's first column is a user name; its place in the list comes from addSchema, not
      // from the query order.
      users = m_sess.executeQuery("SELECT USERNAME FROM SYS.DBA_USERS");
      String name;
      for (int i = 0; i < users.length; ++i)
      {
        name = users[i][0];
        // In the two-source form the name listed is the one fullFromLeftName returns for it.
        if (m_dualSourceFlag)
          name = m_schemaMap.fullFromLeftName(name);
        addSchema(name);
      }
    }
    catch (oracle.sysman.vdb.VdbSQLException e)
    {
      oracle.sysman.vxx.vxxt.VxxtTRACE.out(e.reason);
      oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
      // On either failure the dialog is neither centered nor shown, m_ok keeps its prior value,
      // and names added before the failure stay in the list.
      return;
    }
    catch (oracle.sysman.vdb.VdbLostConnectionException e)
    {
      oracle.sysman.vxx.vxxt.VxxtTRACE.out(e.reason);
      oracle.sysman.vxx.vxxt.VxxtTRACE.stackTrace(e);
      return;
    }
    // Centering happens each time just before display, using the current dialog size.
    center();
    super.show();
  }

  private void addSchema(String name)
  {
    // Linear scan for the first entry greater than name under String.compareTo, which is
    // case-sensitive; inserting BOB into ALICE, CAROL passes ALICE (compare > 0), stops at CAROL
    // (compare < 0) and inserts at 1. An empty list inserts at 0, a name past every entry goes at
    // cnt, and repeated show() calls add no duplicates.
    int cnt = listUsers.getItemCount();

    int ii = 0;
    while (ii < cnt)
    {
      // existence check -- retreat on duplicate; also, stop and insert on
      // first negative comparison
      int compare = name.compareTo(listUsers.getItem(ii));
      if (compare == 0)
        // retreat on duplicate
        return;
      else if (compare < 0)
        // found insertion spot since
        // string < string[ii]
        break;

      ++ii; // try again with another name
    } // while

    // insert at the found position to keep the list sorted
    listUsers.addItem(name, ii);
  }

  //--------------------------------
  //METHODS
  //--------------------------------

  void generateScopeSpec()
  {
    Vector typeNames = null;
    // Under Selected users with no rows picked this stays an empty Vector rather than null, so it
    // is not turned into any schema.
    Vector schemaNames = new Vector();
    // The selected list rows count only under "Selected users"; under "Any user" the schemas are
    // left null below, which the spec takes as any schema.
    int[] whichOnes = listUsers.getSelectedIndexes();
    for (int ii = 0; ii < whichOnes.length; ++ii)
      schemaNames.addElement(listUsers.getItem(whichOnes[ii]));
    // Indices 0 to 17 follow a fixed order that differs from the on-screen order: Rollback Segment
    // is 10 and Synonym is 11. Entries 18 and up stay false. Under "Any type" the flags are left
    // null below, which the spec takes as every type, whatever the disabled boxes hold.
    boolean[] typeFlags =
      new boolean[167];
    typeFlags[0] =
        chkBoxCluster.getState();
    typeFlags[1] =
        chkBoxDBLink.getState();
    typeFlags[2] =
        chkBoxDatafile.getState();
    typeFlags[3] =
        chkBoxFunction.getState();
    typeFlags[4] =
        chkBoxIndex.getState();
    typeFlags[5] =
        chkBoxPackage.getState();
    typeFlags[6] =
        chkBoxPackageBody.getState();
    typeFlags[7] =
        chkBoxProcedure.getState();
    typeFlags[8] =
        chkBoxProfile.getState();
    typeFlags[9] =
        chkBoxRole.getState();
    typeFlags[10] =
        chkBoxRollbackSegment.getState();
    typeFlags[11] =
        chkBoxSynonym.getState();
    typeFlags[12] =
        chkBoxSequence.getState();
    typeFlags[13] =
        chkBoxTable.getState();
    typeFlags[14] =
        chkBoxTablespace.getState();
    typeFlags[15] =
        chkBoxTrigger.getState();
    typeFlags[16] =
        chkBoxUser.getState();
    typeFlags[17] =
        chkBoxView.getState();
    // The radio states alone decide between any and selected; with Selected types and no box
    // checked the spec gets an all-false array instead of null.
    if (!radioSelectedTypes.getState())
      typeFlags = null;
    if (!radioSelectedUsers.getState())
      schemaNames = null;
    boolean negative = false;

    // typeNames, negative and the last argument are fixed at null, false and null; only the flags
    // and schema names vary with the dialog.
    m_scopeSpec = new VbzuScopeSpec(typeNames, typeFlags,
        schemaNames, negative,
        null);
  }

  //--------------------------------
  //EVENTS
  //--------------------------------

  void okButton_Clicked(Event event)
  {
    // Set before generateScopeSpec so both results are in place when finishDialog hides the
    // dialog.
    m_ok = true;
    generateScopeSpec();
    finishDialog();
  }

  void cancelButton_Clicked(Event event)
  {
    // m_scopeSpec is left as is, so getScopeSpec may still return a spec from an earlier OK.
    m_ok = false;
    finishDialog();
  }

  void radioUser_Clicked(Event event)
  {
    // The event is ignored, which lets initControls call this with null; only the Selected users
    // state matters.
    listUsers.setEnabled(radioSelectedUsers.getState());
  }

  void radioType_Clicked(Event event)
  {
    // All eighteen type boxes follow the Selected types state; their checked states are kept while
    // disabled, and generateScopeSpec discards them under Any type.
    chkBoxCluster.setEnabled(radioSelectedTypes.getState());
    chkBoxDBLink.setEnabled(radioSelectedTypes.getState());
    chkBoxDatafile.setEnabled(radioSelectedTypes.getState());
    chkBoxFunction.setEnabled(radioSelectedTypes.getState());
    chkBoxIndex.setEnabled(radioSelectedTypes.getState());
    chkBoxPackage.setEnabled(radioSelectedTypes.getState());
    chkBoxPackageBody.setEnabled(radioSelectedTypes.getState());
    chkBoxProcedure.setEnabled(radioSelectedTypes.getState());
    chkBoxProfile.setEnabled(radioSelectedTypes.getState());
    chkBoxRole.setEnabled(radioSelectedTypes.getState());
    chkBoxRollbackSegment.setEnabled(radioSelectedTypes.getState());
    chkBoxSynonym.setEnabled(radioSelectedTypes.getState());
    chkBoxSequence.setEnabled(radioSelectedTypes.getState());
    chkBoxTable.setEnabled(radioSelectedTypes.getState());
    chkBoxTablespace.setEnabled(radioSelectedTypes.getState());
    chkBoxTrigger.setEnabled(radioSelectedTypes.getState());
    chkBoxUser.setEnabled(radioSelectedTypes.getState());
    chkBoxView.setEnabled(radioSelectedTypes.getState());
  }

  void finishDialog()
  {
    // Hiding rather than disposing keeps the controls and list contents, so show() can be called
    // again.
    setVisible(false);
  }

  void center()
  {
    // Integer halves put the dialog's middle at the screen's middle; for a 1280x1024 screen and a
    // 520x560 dialog the location is (640-260, 512-280) = (380, 232). A dialog larger than the
    // screen gets a negative origin.
    Dimension dialogSize = this.getSize();
    Dimension screenSize = this.getToolkit().getScreenSize();
    setLocation(screenSize.width / 2 - (dialogSize.width / 2),
        screenSize.height / 2 - (dialogSize.height / 2));
  }

  //--------------------------------
  //HANDLE EVENT
  //--------------------------------

  public boolean handleEvent(Event event)
  {
    // Closing the window hides the dialog and clears m_ok, so this behaves like Cancel.
    if (event.id == Event.WINDOW_DESTROY)
    {
      m_ok = false;
      setVisible(false);
      return true;
    }
    // Each button and radio check matches the target and requires ACTION_EVENT; after any of them
    // the event still falls through to super.handleEvent, whose result is returned.
    if (event.target == okButton)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        okButton_Clicked(event);
      }
    }

    if (event.target == cancelButton)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        cancelButton_Clicked(event);
      }
    }

    // Both user radios share one handler, as do both type radios, since each handler reads the
    // Selected radio's state directly.
    if (event.target == radioAnyUser)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        radioUser_Clicked(event);
      }
    }

    if (event.target == radioSelectedUsers)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        radioUser_Clicked(event);
      }
    }

    if (event.target == radioAnyType)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        radioType_Clicked(event);
      }
    }

    if (event.target == radioSelectedTypes)
    {
      if (event.id == Event.ACTION_EVENT)
      {
        radioType_Clicked(event);
      }
    }

    return super.handleEvent(event);
  }
}
