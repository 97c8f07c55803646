/*
 * Builds a wizard page on which the user pairs schema names from a left (source) database with
 * names from a right (destination) database, and keeps the resulting list of pairs. Names come
 * either from a query on each database session or from a string array. Each side holds them in a
 * full vector and in a parallel vector of still-available names, and fillListBoxes pushes them
 * into the two list boxes. Choosing one entry on each side enables add, which appends a display
 * row to the mapped list, records a pair in the VtzSchemaMapDiffList and drops both names from the
 * lists. Deleting a mapped row, by button or double-click, removes the pair and rebuilds both
 * lists from the full vectors minus the names still mapped. The class is abstract, and addControls
 * must run before any method that touches the list boxes or buttons.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Listens to its own widgets: item changes on all three list boxes, presses of the add and delete
 * buttons, and mouse clicks on the mapped list; addControls also registers it as its own wizard
 * validate listener.
 */
public abstract class VtzSchemaMapWizardPage extends VtzBaseWizardPage implements ItemListener, ActionListener,  WizardValidateListener, MouseListener
{


  /**
   * construct the schema mapping page with a title.
   *
   * @param container
   */

 public VtzSchemaMapWizardPage(EwtContainer container, String title, String panelID, VtzBaseWizard wiz)
  {
      // This constructor hands the wizard to the base class and leaves sMapList null, so added
      // pairs are shown in the mapped list but recorded nowhere, and deleting any row puts every
      // name back into both lists.
      super(container,title,wiz);
      // store the wizard for later use
      this.wiz=wiz;
      ewtPanel = null;
      this.title = title;
      init();


  }
  public VtzSchemaMapWizardPage(EwtContainer container, String title, String panelID, VtzBaseWizard wiz,VtzSchemaMapDiffList mappingList)
  {
      // Unlike the other constructor, the base class receives null for the wizard while this class
      // still keeps its own reference; the supplied list receives every pair the user adds.
      super(container,title,null);
      // store the wizard for later use
      this.wiz=wiz;
      this.sMapList=mappingList;
      this.title = title;
      init();


  }
  /**
   * Resets the three selection names to empty strings; both constructors call it so the button
   * checks start from empty names rather than null.
   */
  public void init()
  {
     leftSchemaName="";
     rightSchemaName="";
     mappedSchemaName="";
  }
 /**
  * Registers the validate listener and builds the left banner (title label over image 1502) only
  * when a wizard is present. It then builds the data panel and passes both to wizardLayout, where
  * the banner is null if there is no wizard.
  */
 public void addControls()
  {
     addWizardValidateListener(this);
         EwtContainer leftpanel=null;
         Image leftimage = null;
         if (wiz!= null)
         {
           leftimage= wiz.getImageBundle().getImage("1502");
           wiz.globalTracker.addImage(leftimage, 1);
           ImageCanvas leftImageCanvas = new ImageCanvas(leftimage);
           leftpanel=new EwtContainer();
           leftpanel.setLayout(new BorderLayout());
           MultiLineLabel leftLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), title);
           leftLabel.setAlignment(3);
           leftLabel.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 16));
           leftpanel.add(leftLabel,BorderLayout.NORTH);
           leftpanel.add(leftImageCanvas);
          }
        // ewtp must exist before addDataControls runs, because that method lays out into it and
        // returns it, so info and ewtp end up naming the same container.
        ewtp= new EwtContainer();
        info = addDataControls();
        wizardLayout(leftpanel,info);

  }
  /**
   * Lays out four rows in ewtp, reusing one GridBagConstraints object for every child; this works
   * because GridBagLayout.setConstraints stores a copy, so later changes affect only the next
   * component. Row 0 holds the instruction label, row 1 the left and right lists side by side, row
   * 2 the add/delete buttons and row 3 the mapped list; rows 0, 2 and 3 span both columns.
   */
  public EwtContainer addDataControls()
  {

    GridBagLayout gb;
    GridBagConstraints gbc;

    gb = new GridBagLayout();
    gbc = new GridBagConstraints();

    TextWrapper tw = WordWrapper.getTextWrapper();
    ml = new MultiLineLabel(tw,
            VtzBaseWizard.getMessageBundle().getMessage("1029",false));

    ml.setAlignment(1);

    ewtp.setLayout(gb);
    FixedBorderPainter pl;
    pl = new FixedBorderPainter(0, 5, 0, 0);
    ewtp.setBorderPainter(pl);
    

    if (wiz!= null)
    {

        // With a wizard the panel gets a fixed size of (3*760)/4 = 2280/4 = 570 wide by 570 high.
        ewtp.setSize((3*760)/4,570);
    }
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 2;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weighty = 1.0;
    gbc.weightx = 2.0;
    gb.setConstraints(ml, gbc);

    gbc.gridwidth = 1;
    ewtp.add(ml);

  //Label Panel for Left list box
 
   leftSchemaPanel = new EwtContainer();
   leftSchemaPanel.setLayout(new java.awt.GridLayout(1,1));
   leftSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(VtzBaseWizard.getMessageBundle().getMessage("7018",false)));

   // Each list starts on an ArrayOneDDataSource with no items; later code casts getDataSource back
   // to that type to insert and remove rows.
   leftSchemaListBox=new LWDataSourceList(new ArrayOneDDataSource(null));
   leftSchemaListBox.setBackground(java.awt.Color.white);
   leftSchemaListBox.addItemListener(this);
   leftSchemaPanel.add(leftSchemaListBox);
   leftSchemaListBox.setMultipleMode(true);

   rightSchemaPanel = new EwtContainer();
   rightSchemaPanel.setLayout(new java.awt.GridLayout(1,1));
   rightSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(VtzBaseWizard.getMessageBundle().getMessage("7019",false)));

   rightSchemaListBox=new LWDataSourceList(new ArrayOneDDataSource(null));
   rightSchemaListBox.setBackground(java.awt.Color.white);
   rightSchemaListBox.addItemListener(this);
   rightSchemaPanel.add(rightSchemaListBox);
   rightSchemaListBox.setMultipleMode(true);

   
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gbc.gridy = 1;
    // Row 1 has weighty 5 against 1 for each of rows 0, 2 and 3, so the two schema lists receive 5
    // of every 8 parts of any extra height.
    gbc.weighty =5.0;
    gbc.weightx = 1.0;

    
    Image biAdd=null;
    Image biDelete=null;
    
    // With a wizard the button icons come from its image bundle; otherwise getFrontImage and
    // getBackImage supply them, and both return null here unless a subclass overrides them.
    if (wiz!= null)
    {
        Image tmpAddImage=wiz.getImageBundle().getImage("1404");
        biAdd=tmpAddImage;
        Image tmpDeleteImage=wiz.getImageBundle().getImage("1403");
        biDelete=tmpDeleteImage;
    }
    else
    {
        biAdd=getFrontImage();
        biDelete=getBackImage();
    }
    
    gb.setConstraints(leftSchemaPanel, gbc);

    ewtp.add(leftSchemaPanel);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 1;
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.weighty =5.0;
    gbc.weightx = 1.0;
    gb.setConstraints(rightSchemaPanel, gbc);

    ewtp.add(rightSchemaPanel);
   
  
    
    //buttons for adding / deleting mapping
    buttonPanel=new EwtContainer();
    buttonPanel.setLayout(new java.awt.GridLayout(1,1));
    FixedBorderPainter bpl;
    bpl = new FixedBorderPainter(5, 0, 0, 0);
    buttonPanel.setBorderPainter(bpl);
    addButton=new  PushButton(biAdd);
    // Both buttons start disabled; setButtonsState and the mapped-list branch of itemStateChanged
    // turn them on once a usable selection exists.
    addButton.setEnabled(false);
    addButton.addActionListener(this);
    buttonPanel.add(addButton);
    addButton.setToolTipValue(VtzBaseWizard.getMessageBundle().getMessage("10470",false));
    deleteButton=new  PushButton(biDelete);
    deleteButton.setEnabled(false);
    deleteButton.addActionListener(this);
    buttonPanel.add(deleteButton);
    deleteButton.setToolTipValue(VtzBaseWizard.getMessageBundle().getMessage("10471",false));


    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.weighty = 1.0;
    gbc.weightx = 1.0;
    gbc.gridwidth = 2;
    // The button row is centred and not stretched, unlike the list rows, which fill their cells.
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.NONE;
    gb.setConstraints(buttonPanel, gbc);
    gbc.gridwidth = 1;
    ewtp.add(buttonPanel);

    //Panel for Map list box

   mapPanel = new EwtContainer();
   mapPanel.setLayout(new java.awt.GridLayout(1,1));
   mapPanel.setBorderPainter(UIManager.createGroupBoxPainter(VtzBaseWizard.getMessageBundle().getMessage("7039",false)));

   mappedSchemaListBox=new LWDataSourceList(new ArrayOneDDataSource(null));
   mappedSchemaListBox.setBackground(java.awt.Color.white);
   // Only the mapped list gets the mouse listener, so mouseClicked deals with clicks on this list
   // alone.
   mappedSchemaListBox.addMouseListener(this);
   mappedSchemaListBox.addItemListener(this);
   mapPanel.add(mappedSchemaListBox);
   mappedSchemaListBox.setMultipleMode(true);

    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 1;
    gbc.gridx = 0;
    gbc.gridy =3;
    gbc.gridwidth = 2;
    gbc.weighty = 1.0;
    gbc.weightx = 1.0;
    gb.setConstraints(mapPanel, gbc);
    gbc.gridwidth = 1;
    ewtp.add(mapPanel);
    
   // The caller stores this as info; it is the same object as ewtp.
   return ewtp;

  }



  /**
   * Dispatches on which list changed. A left or right change records that list's selected item and
   * re-evaluates the buttons. A mapped-list change records its selection and, if one is set, puts
   * the page into delete mode by clearing the left and right selections.
   */
  public void itemStateChanged(ItemEvent ie)
  {
      if(ie.getSource() == leftSchemaListBox)
      {
          setSelectedLeftSchema(leftSchemaListBox.getSelectedItem());
          setButtonsState();
      }
      else if(ie.getSource() == rightSchemaListBox)
      {
          setSelectedRightSchema(rightSchemaListBox.getSelectedItem());
          setButtonsState();
      }
      else if(ie.getSource() == mappedSchemaListBox)
      {
         setSelectedMappedSchema();
         if (mappedSchemaName != "")
         {
             leftSchemaName =rightSchemaName = "";
             addButton.setEnabled(false);
             deleteButton.setEnabled(true);
             // Clearing the side lists here, and the mapped list in setButtonsState, means add and
             // delete are never enabled together.
             deSelectLeftRightSchemaList();
         }
         else
             deleteButton.setEnabled(false);
      }
  }
  
  /**
   * Queries every user name in the database plus the literal PUBLIC, sorted by name, and hands the
   * rows to loadLeftSchemaNames. An SQL error or a lost connection is traced and passed to the
   * application's exitApp with status 1 and message 0026 followed by the reason; if control
   * returns, the result is false.
   */
  public boolean loadLeftDatabaseSchemaNames(VdbIDLSession leftSession)
  {
    String query="SELECT username FROM sys.dba_users UNION select 'PUBLIC' from dual ORDER BY username";
    boolean atleastOneSchemaExists = false;
    try
    {
        VdbStringResultSet rs = new VdbStringResultSet(leftSession.executeQuery(query));
        atleastOneSchemaExists=loadLeftSchemaNames(rs);
      
    }
    catch( VdbSQLException sqle)
    {
        VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ sqle.reason);
        VxxtTRACE.stackTrace(sqle);
        this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ sqle.reason);
    }
    catch(VdbLostConnectionException lce){
    VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ lce.reason);
    VxxtTRACE.stackTrace(lce);
    this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ lce.reason);
    }
    return atleastOneSchemaExists;
  }
  
  
  /**
   * Rebuilds the left name state from column 0 of the result set. Rows with an empty name are
   * skipped, and each remaining name goes into the full vector, the available vector and
   * leftSchemaNamesArray in the same order. For example, rows APP, an empty string and PUBLIC give
   * two names and return true. Only stored state changes; fillListBoxes must be called to show it.
   */
  public boolean loadLeftSchemaNames(VdbStringResultSet rs)
  {
      int i;
      boolean atleastOneSchemaExists = false;
      i=0;
      // New vectors are created on every load, so a vector obtained earlier through
      // getLeftSchemaNamesVector no longer follows this page.
      leftSchemaNamesVector=new Vector();
      nleftSchemaNamesVector=new Vector();
      leftSchemaNamesVector.removeAllElements();
      nleftSchemaNamesVector.removeAllElements();
      for (int r=0; r<rs.getNumRows(); r++)
      {
          if(rs.getItem(r,0).length()!=0)
          {
              leftSchemaNamesVector.addElement(rs.getItem(r,0));
              nleftSchemaNamesVector.addElement(rs.getItem(r,0));
          }
      }
      int len=leftSchemaNamesVector.size();
      leftSchemaNamesArray=new String[len];
     
      if (len > 0)
          atleastOneSchemaExists = true;
         
      for (i=0;i<len;i++) {
          leftSchemaNamesArray[i]= (String)leftSchemaNamesVector.elementAt(i);
      }
   return atleastOneSchemaExists;

  }
  
  /**
   * Same query and error handling as loadLeftDatabaseSchemaNames, but the rows fill the right-side
   * state through loadRightSchemaNames.
   */
  public boolean loadRightDatabaseSchemaNames(VdbIDLSession rightSession)
  {
      boolean atleastOneSchemaExists = false;
      String query="SELECT username FROM sys.dba_users UNION select 'PUBLIC' from dual ORDER BY username";
      try
      {
          VdbStringResultSet rs= new VdbStringResultSet(rightSession.executeQuery(query));
          atleastOneSchemaExists=loadRightSchemaNames(rs);
       
      }
      catch( VdbSQLException sqle)
      {
        VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ sqle.reason);
        VxxtTRACE.stackTrace(sqle);
        this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ sqle.reason);
      }
      catch(VdbLostConnectionException lce){
        VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ lce.reason);
        VxxtTRACE.stackTrace(lce);
        this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ lce.reason);
      }
      return atleastOneSchemaExists;
  }
  
  
  /**
   * Mirror of loadLeftSchemaNames for the right side: empty names are dropped, the rest fill the
   * full vector, the available vector and rightSchemaNamesArray, and the result is true when at
   * least one name remains.
   */
  public boolean loadRightSchemaNames(VdbStringResultSet rs)
  {
      int i;
      boolean atleastOneSchemaExists = false;
      i=0;
      rightSchemaNamesVector=new Vector();
      nrightSchemaNamesVector=new Vector();
      rightSchemaNamesVector.removeAllElements();
      nrightSchemaNamesVector.removeAllElements();
      for (int r=0; r<rs.getNumRows(); r++)
      {
          if(rs.getItem(r,0).length()!=0)
          {
              rightSchemaNamesVector.addElement(rs.getItem(r,0));
              nrightSchemaNamesVector.addElement(rs.getItem(r,0));
          }
      }
      int len=rightSchemaNamesVector.size();
      rightSchemaNamesArray=new String[len];
      
      if (len > 0)
          atleastOneSchemaExists = true;
          
      for (i=0;i<len;i++) {
          rightSchemaNamesArray[i]= (String)rightSchemaNamesVector.elementAt(i);
      }
      return atleastOneSchemaExists;
  }

  
  /**
   * Empties all three list boxes and, when one exists, the recorded pair list. Neither the full
   * nor the available name vectors are touched.
   */
  public void clearListBoxes()
   {
     ((ArrayOneDDataSource)leftSchemaListBox.getDataSource()).removeItems(0,leftSchemaListBox.getItemCount());
     ((ArrayOneDDataSource)rightSchemaListBox.getDataSource()).removeItems(0,rightSchemaListBox.getItemCount());
     ((ArrayOneDDataSource)mappedSchemaListBox.getDataSource()).removeItems(0,mappedSchemaListBox.getItemCount());
     if (sMapList != null)
     {
        sMapList.removeAllSchemaMapObjects();
     }
   }
  
  
  /**
   * Returns the pair list field itself, or null when the page was built with the constructor that
   * takes no list.
   */
  public VtzSchemaMapDiffList getMappedList()
  {
      return sMapList;
  }
  
  /**
   * Copies each full name vector, not the available one, into an array and inserts it at position
   * 0 of its list box, ahead of anything already listed. A side whose vector was never loaded is
   * left alone, and k always equals i here.
   */
  public void fillListBoxes()
   {
    //Fill the list boxes
    int k=0;

    if (leftSchemaNamesVector!=null)
    {
       String stringArray[]= new String[leftSchemaNamesVector.size()];

       for(int i=0;i<leftSchemaNamesVector.size();i++){
           stringArray[k]=(String)leftSchemaNamesVector.elementAt(i);
           k++;
       }
    ArrayOneDDataSource leftSource;
    leftSource=(ArrayOneDDataSource)leftSchemaListBox.getDataSource();
    leftSource.addItems(0,stringArray);
    }
    k=0;
    if (rightSchemaNamesVector!=null)
    {
       String stringArray[]= new String[rightSchemaNamesVector.size()];

       for(int i=0;i<rightSchemaNamesVector.size();i++){
           stringArray[k]=(String)rightSchemaNamesVector.elementAt(i);
           k++;
       }
    ArrayOneDDataSource rightSource;
    rightSource=(ArrayOneDDataSource)rightSchemaListBox.getDataSource();
    rightSource.addItems(0,stringArray);
    }
   }
   
   /**
    * Enables add only when both a left and a right name are set; in that case delete is disabled
    * and the mapped selection is cleared. Otherwise only add is disabled, and delete keeps its
    * current state.
    */
   public void setButtonsState()
  {
      if((leftSchemaName != null) && (rightSchemaName != null) && (leftSchemaName != "") && (rightSchemaName != ""))
      {
         addButton.setEnabled(true);
         deleteButton.setEnabled(false);
         deSelectMappedSchemaList();
      }
      else
         addButton.setEnabled(false);
  }
  
  /**
   * Deselects every row in both schema lists and forgets the chosen names, which also disables
   * add.
   */
  public void deSelectLeftRightSchemaList()
  {
    for (int i=0;i<leftSchemaListBox.getItemCount(); i++)
        leftSchemaListBox.deselect(i);
    for (int i= 0; i<rightSchemaListBox.getItemCount(); i++)
        rightSchemaListBox.deselect(i);
    leftSchemaName  = rightSchemaName = "";
    addButton.setEnabled(false); 
  }
  
  /**
   * Deselects every mapped row and forgets the mapped selection; the delete button keeps its
   * state.
   */
  public void deSelectMappedSchemaList()
  {
      for (int i= 0; i<mappedSchemaListBox.getItemCount(); i++)
          mappedSchemaListBox.deselect(i);
      mappedSchemaName = "";
  }
  
  /**
   * A double-click on the mapped list removes the selected pair, just as the delete button does;
   * single clicks reach the page through itemStateChanged.
   */
  public void mouseClicked(MouseEvent mev)
  {
      int clickcount = mev.getClickCount();
      if(clickcount == 2)
          removeMappedItem();
  }
  
  public void mouseEntered (MouseEvent mev)   { }
  public void mouseExited(MouseEvent mev)    { }
  public void mousePressed(MouseEvent mev)   { }
  public void mouseReleased(MouseEvent mev)   { }
  public void mouseMoved(MouseEvent mev)      { }
  public void mouseDragged(MouseEvent mev)    { }
  
  /**
   * Builds the display text as the left name, then separator message 7066, then the right name,
   * and appends it at the end of the mapped list. removeMappedItem later deletes the pair at that
   * same row index from sMapList, so rows and pairs must stay in step.
   */
  public void addLeftRightSelectedItemsToMapListBox(String  leftSch, String rightSch)
  {
     String mapStr="";
     mapStr = leftSch +  VtzBaseWizard.getMessageBundle().getMessage("7066",false) + rightSch;
     String stringArray[] = new String[1];
     stringArray[0] = mapStr;
     ((ArrayOneDDataSource)mappedSchemaListBox.getDataSource()).addItems(mappedSchemaListBox.getItemCount(), stringArray);
  } 
  
  public void setSelectedLeftSchema(String schema)
  {
    this.leftSchemaName = schema;
  }
  public String getSelectedLeftSchema()
  {
     return leftSchemaName;
  }
  
  public void setSelectedRightSchema(String schema)
  {
    this.rightSchemaName = schema;
  }
  public String getSelectedRightSchema()
  {
     return rightSchemaName;
  }
  
  /**
   * Reads the current selection from the mapped list itself instead of taking a parameter as the
   * left and right setters do.
   */
  public void setSelectedMappedSchema()
  {
    this.mappedSchemaName = mappedSchemaListBox.getSelectedItem();
  }
  
  /**
   * Records a pair only when a pair list exists; with the no-list constructor the call does
   * nothing.
   */
  public void addLeftRightSchemaToMapList(String leftSchema, String rightSchema)
  {
    if (sMapList != null)
    {
      VtzSchemaMapDiffObject aMapObject = sMapList.createASchemaMapDiffObject();
      aMapObject.setLeftSchemaName(leftSchema);
      aMapObject.setRightSchemaName(rightSchema);
      sMapList.addSchemaMapObject(aMapObject);
    }
    return;
  }
  
  /**
   * Removes the selected mapped row and its pair, then rebuilds both schema lists. The available
   * vectors are emptied and refilled from the full vectors in their loaded order, keeping only
   * names no remaining pair uses. Example: full left names A, B, C with pairs A-X and C-Y;
   * deleting row 0 drops A-X while C stays mapped, so the left list becomes A, B. With no pair
   * list every name returns, and both buttons end disabled in every case.
   */
  public void removeMappedItem()
  {
    int   k = mappedSchemaListBox.getSelectedIndex();
    // -1 means no mapped row is selected, and then only the buttons are reset.
    if (k != -1)
    {
      ArrayOneDDataSource ld = (ArrayOneDDataSource)leftSchemaListBox.getDataSource();
      ld.removeItems(0,leftSchemaListBox.getItemCount());
      ArrayOneDDataSource rd = (ArrayOneDDataSource)rightSchemaListBox.getDataSource();
      rd.removeItems(0,rightSchemaListBox.getItemCount());
      nleftSchemaNamesVector.removeAllElements();
      nrightSchemaNamesVector.removeAllElements();
      ((ArrayOneDDataSource)mappedSchemaListBox.getDataSource()).removeItems(k, 1);
      // The same index k addresses both the list row and the pair.
      if (sMapList != null)
        sMapList.removeSchemaMapObject((short) k);
/* left */
      for (int i = 0; i < leftSchemaNamesVector.size(); i ++)
      {
        String str = (String)(leftSchemaNamesVector.elementAt(i));
        // A name returns to the available list only if findLSchemaMapObjectIndex finds no
        // remaining pair that uses it on the left side.
        if (sMapList == null || sMapList.findLSchemaMapObjectIndex(str) == -1)
          nleftSchemaNamesVector.addElement(str);
      }
      /* load the new ones */
      String[] strArray = new String[nleftSchemaNamesVector.size()];
      // k is reused as a fill index because the mapped-row index is no longer needed.
      k = 0;
      for (int i = 0; i < nleftSchemaNamesVector.size(); i ++)
      {
        strArray[k++] = (String)(nleftSchemaNamesVector.elementAt(i));
      }

      ld.addItems(0, strArray);
// right
      for (int i = 0; i < rightSchemaNamesVector.size(); i ++)
      {
        String str = (String)(rightSchemaNamesVector.elementAt(i));
        // Right names are checked against the right side of the remaining pairs.
        if (sMapList == null || sMapList.findRSchemaMapObjectIndex(str) == -1)
          nrightSchemaNamesVector.addElement(str);
      }
      /* load the new ones */
      strArray = new String[nrightSchemaNamesVector.size()];
      k = 0;
      for (int i = 0; i < nrightSchemaNamesVector.size(); i ++)
      {
        strArray[k++] = (String)(nrightSchemaNamesVector.elementAt(i));
      }
      rd.addItems(0, strArray);
    }
    addButton.setEnabled(false);
    deleteButton.setEnabled(false);
    return;
  }
  
  /**
   * Removes the selected row from each schema list and the element at the same index from the
   * matching available vector. This relies on each list box and its available vector holding the
   * same names in the same order. A side with no selection is left as it is.
   */
  public void removeLeftRightSelectedItems()
  {
    int   k = leftSchemaListBox.getSelectedIndex();
    if (k != -1)
    {
      ((ArrayOneDDataSource)leftSchemaListBox.getDataSource()).removeItems(k, 1);
      nleftSchemaNamesVector.removeElementAt(k);
    }
    k = rightSchemaListBox.getSelectedIndex();
    if (k != -1)
    {
      ((ArrayOneDDataSource)rightSchemaListBox.getDataSource()).removeItems(k, 1);
      nrightSchemaNamesVector.removeElementAt(k);
    }
    return;
  }
  public Vector getLeftSchemaNamesVector()
  {
      return nleftSchemaNamesVector;
  }
  
  public Vector getRightSchemaNamesVector()
  {
      return nrightSchemaNamesVector;
  }
  
  /**
   * The add path runs in a fixed order: the display row and the pair read leftSchemaName and
   * rightSchemaName, and removeLeftRightSelectedItems reads the lists' selected indexes. All three
   * must run before deSelectLeftRightSchemaList clears those names and selections.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == addButton)
    {
      addLeftRightSelectedItemsToMapListBox(leftSchemaName, rightSchemaName);
      addLeftRightSchemaToMapList(leftSchemaName, rightSchemaName);
      removeLeftRightSelectedItems();
      deSelectLeftRightSchemaList();
    }
    else if (e.getSource() == deleteButton)
    {
      removeMappedItem();
    }
  }
  
  /**
   * Loads the left names directly from the query result instead of through loadLeftSchemaNames.
   * Unlike that method it keeps empty names, so every row of column 0 goes into both vectors and
   * leftSchemaNamesArray. Errors are handled as in loadLeftDatabaseSchemaNames.
   */
  public boolean loadIDLSourceDatabaseSchemaNames(VdbIDLSession leftSession)
  {
    String query="SELECT username FROM sys.dba_users UNION select 'PUBLIC' from dual ORDER BY username";
    boolean atleastOneSchemaExists = false;
    try
    {
        String dm[][] = leftSession.executeQuery(query);
        VdbStringResultSet rs= null; 
        // The result-set wrapper is built only when the query returned rows.
        if (dm.length != 0 )
          rs= new VdbStringResultSet(dm);
        int      i = 0;
        leftSchemaNamesVector=new Vector();
        nleftSchemaNamesVector=new Vector();
        leftSchemaNamesVector.removeAllElements();
        nleftSchemaNamesVector.removeAllElements();
        for (int r=0; r<rs.getNumRows(); r++)
        {

            leftSchemaNamesVector.addElement(rs.getItem(r,0));
            nleftSchemaNamesVector.addElement(rs.getItem(r,0));
        }
        int len=leftSchemaNamesVector.size();
        leftSchemaNamesArray=new String[len];

        if (len > 0)
          atleastOneSchemaExists = true;

        for (i=0;i<len;i++) {
            leftSchemaNamesArray[i]= (String)leftSchemaNamesVector.elementAt(i);
        }

    }
    catch( VdbSQLException sqle)
    {
        VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ sqle.reason);
        VxxtTRACE.stackTrace(sqle);
        this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ sqle.reason);
    }
    catch(VdbLostConnectionException lce){
    VxxtTRACE.out("Exception: VtzSchemaMapWizardPage: "+ lce.reason);
    VxxtTRACE.stackTrace(lce);
    this.wiz.getVtzApp().exitApp(1,true, VtzBaseWizard.getMessageBundle().getMessage("0026",false)+ lce.reason);
    }
    return atleastOneSchemaExists;
  }
  
  /**
   * Replaces the instruction text in row 0 and reapplies alignment 1.
   */
  public void setDefaultTitle(String str)
  {
      ml.setText(str);
      ml.setAlignment(1);
  }
  
  /**
   * Retitles the left group box as message 0050 followed by str and gives the list the same
   * accessible name, so assistive tools announce the new label.
   */
  public void setSourceLabel(String str)
  {
      String newLeftLabel = VtzBaseWizard.getMessageBundle().getMessage("0050",false) + str;
      leftSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(newLeftLabel));
      leftSchemaListBox.getAccessibleContext().setAccessibleName(newLeftLabel);
  }
  
  /**
   * Right-side counterpart of setSourceLabel, using message 0051.
   */
  public void setDestLabel(String str)
  {
      String newRightLabel = VtzBaseWizard.getMessageBundle().getMessage("0051",false) + str;
      rightSchemaPanel.setBorderPainter(UIManager.createGroupBoxPainter(newRightLabel));
      rightSchemaListBox.getAccessibleContext().setAccessibleName(newRightLabel);
  }
  
  /**
   * Supplies the add-button icon when there is no wizard; it returns null here, so the button has
   * no image unless a subclass overrides this.
   */
  protected Image getFrontImage()
  {
      return null;
  }
  
  /**
   * Supplies the delete-button icon when there is no wizard; it also returns null here.
   */
  protected Image getBackImage()
  {
      return null;
  }
  
  /**
   * Delegates to the pair list, so the page must have been built with one.
   */
  public VtzSchemaMapDiffObject getSchemaMapObjectAtIndex(int index)
  {
      return sMapList.schemaMapObjectAtIndex(index);
  }
  
  /**
   * Scans the left list box and deletes an entry whose text equals arg. Only the displayed rows
   * change, since the available vector keeps the name, and the return value is -1 in every case.
   */
  public int searchAndDeleteLeftSchemaItem(String arg)
  {
      for (int i=0; i<leftSchemaListBox.getItemCount(); i++)
      {
          if (leftSchemaListBox.getItem(i).equals(arg))
          {
              ArrayOneDDataSource ld = (ArrayOneDDataSource)leftSchemaListBox.getDataSource();
              ld.removeItems(i, 1);
          }
      }
      return -1;
  }
  /**
   * Right-side counterpart of searchAndDeleteLeftSchemaItem, also returning -1 every time.
   */
  public int searchAndDeleteRightSchemaItem(String arg)
  {
      for (int i=0; i<rightSchemaListBox.getItemCount(); i++)
      {
          if (rightSchemaListBox.getItem(i).equals(arg))
          {
              ArrayOneDDataSource rd = (ArrayOneDDataSource)rightSchemaListBox.getDataSource();
              rd.removeItems(i, 1);
          }
      }
      return -1;
  }
  
  /**
   * Does nothing in this class.
   */
  public void forceLayout()
  {
  
  }
  /**
   * Puts keyboard focus on the left schema list.
   */
  public void setFocus()
  {
      leftSchemaListBox.requestFocus();
  }
  
  /**
   * Fills the left name state from a caller-supplied array instead of a query. The vectors are
   * replaced before the null check, so a null array clears previously loaded names and returns
   * false. Empty strings are kept, unlike in loadLeftSchemaNames; for example, an array of "A" and
   * "" yields two names and true.
   */
  public boolean loadLeftSchemaNamesFromVector(String[] leftSchemaStrings)
  {
      int i;
      boolean atleastOneSchemaExists = false;
      i=0;
      leftSchemaNamesVector=new Vector();
      nleftSchemaNamesVector=new Vector();
      leftSchemaNamesVector.removeAllElements();
      nleftSchemaNamesVector.removeAllElements();
      if (leftSchemaStrings == null)
          return false;
      for (int r=0; r<leftSchemaStrings.length; r++)
      {
      
               leftSchemaNamesVector.addElement(leftSchemaStrings[r]);
               nleftSchemaNamesVector.addElement(leftSchemaStrings[r]);
      }
      
      int len=leftSchemaNamesVector.size();
      leftSchemaNamesArray=new String[len];
     
      if (len > 0)
          atleastOneSchemaExists = true;
         
      for (i=0;i<len;i++) {
          leftSchemaNamesArray[i]= (String)leftSchemaNamesVector.elementAt(i);
      }
   return atleastOneSchemaExists;
  
  }
  
  /**
   * Right-side counterpart of loadLeftSchemaNamesFromVector, with the same null and empty-string
   * handling.
   */
  public boolean loadRightSchemaNamesFromVector(String[] rightSchemaStrings)
  {
      int i;
      boolean atleastOneSchemaExists = false;
      i=0;
      rightSchemaNamesVector=new Vector();
      nrightSchemaNamesVector=new Vector();
      rightSchemaNamesVector.removeAllElements();
      nrightSchemaNamesVector.removeAllElements();
      if (rightSchemaStrings == null)
          return false;
      for (int r=0; r<rightSchemaStrings.length; r++)
      {
          rightSchemaNamesVector.addElement(rightSchemaStrings[r]);
          nrightSchemaNamesVector.addElement(rightSchemaStrings[r]);
      }
      int len=rightSchemaNamesVector.size();
      rightSchemaNamesArray=new String[len];
      
      if (len > 0)
          atleastOneSchemaExists = true;
          
      for (i=0;i<len;i++) {
          rightSchemaNamesArray[i]= (String)rightSchemaNamesVector.elementAt(i);
      }
      return atleastOneSchemaExists;
  }

   
   private EwtContainer             ewtPanel=null;
   /**
    * Text of the bold label above the left image, set by both constructors.
    */
   private String                   title="";
   /**
    * Instruction label in row 0 of the data panel; setDefaultTitle changes its text.
    */
   private MultiLineLabel           ml = null;
   /**
    * Pairs chosen by the user, kept in the same order as the rows of mappedSchemaListBox; null
    * when the first constructor was used.
    */
   private VtzSchemaMapDiffList     sMapList = null;
   /**
    * Names currently chosen in the left, right and mapped lists; init starts them as empty
    * strings.
    */
   private String                   leftSchemaName;
   private String                   rightSchemaName;
   private String                   mappedSchemaName;
   /**
    * Each array repeats its full vector after every load.
    */
   private String                   rightSchemaNamesArray[];
   /**
    * Full name lists as loaded; removeMappedItem rebuilds the schema lists from these.
    */
   private Vector                   rightSchemaNamesVector;
   private String                   leftSchemaNamesArray[];
   private Vector                   leftSchemaNamesVector;
   /**
    * Names not yet used by a pair, in the same order as the rows of the matching list box; the two
    * getter methods return these vectors themselves.
    */
   private Vector                   nleftSchemaNamesVector, nrightSchemaNamesVector;
   protected ChoiceInputHandler     choiceHandlerL;
   protected ChoiceInputHandler     choiceHandlerR;
   protected LWLabel helpLabel;
   protected LWLabel helpLabel1;

   protected EwtContainer tablePanel;

   /**
    * Left and right lists of schema names and the list of chosen pairs, all created in
    * addDataControls.
    */
   protected LWDataSourceList leftSchemaListBox;
   protected LWDataSourceList rightSchemaListBox;
   protected LWDataSourceList mappedSchemaListBox;

   protected EwtContainer leftSchemaPanel;
   protected EwtContainer rightSchemaPanel;
   protected EwtContainer mapPanel;
   /**
    * setButtonsState turns add on, and a selection in the mapped list turns delete on.
    */
   protected PushButton addButton;
   protected PushButton deleteButton;
   protected EwtContainer buttonPanel;
   
   /**
    * Data panel built by addDataControls; info holds the same container, as returned by that
    * method.
    */
   protected EwtContainer ewtp;
   protected EwtContainer info;

}
