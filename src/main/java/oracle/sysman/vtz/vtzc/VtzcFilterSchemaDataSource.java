package oracle.sysman.vtz.vtzc;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vtz.VtzSchemaMapDiffObject;

/**
* Data source for the filter schema grid and its column headers.
*/
public class VtzcFilterSchemaDataSource extends VtxGridAndColHeadDataSource
{
    /**
     * Null until setList is called. Row count and getData treat null as empty, but select,
     * deselect and setData read it without a check, so they need a list set first.
     */
    VtzSchemaMapDiffList remSchemaMapList = null;

    /**
    * MessageBundle of tool.
    */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtz");
  
    private String[] names;
    /**
     * Column indices. They must match the header order in createHeaderArray and stay below
     * numColumns.
     */
    public static final int SELECTION  = 0;
    public static final int LEFTSCHEMANAME = 1;
    public static final int MAPSTO       = 2;
    public static final int RIGHTSCHEMANAME   = 3;
    
    private int numColumns = 4;

    public VtzcFilterSchemaDataSource(NullOneDDataSource source)
    {
        super(source);
        createHeaderArray();
    }
    
    /**
    * This method places all the current schema map entries
    * into the data source
    * ie: all rows.
    */
    void populate()
    { 	 
        // add all the info to the grid
        if (getRowCount()>0)
        {
            // addRows registers the list's rows with the grid. invalidateRows then repaints them
            // and is also called when the count is 0.
            addRows(0, getRowCount());
        }
        invalidateRows(0, getRowCount());
    }
    
    //
    //--------------------------------------------------------------------
    // These are public methods used by the Grid to get the data values.
    //--------------------------------------------------------------------
    //
    
   /**
    * This method gets called by the popup menu selection of a row.
    * It marks the schema map entry as selected.
    */
    public void select(int row)
    {
        remSchemaMapList.schemaMapObjectAtIndex(row).setSelection(true);
    }
    
    
   /**
    * This method gets called by the popup menu DESELECTION of a row.
    * It marks the schema map entry as NOT selected.
    */  
    public void deselect(int row)
    {
        remSchemaMapList.schemaMapObjectAtIndex(row).setSelection(false);
    }
    
    /**
    * Remove all the rows of the current table
    */
    public void removeCurrentTableRows()
    {

        // remove all the info from the grid
        if (getRowCount() > 0)
        {
            removeRows(0, getRowCount());
        }
    }
    
    //
    // Create the header array
    // for the Filter Schema Grid
    //
    protected void createHeaderArray()
    {
        // column headers
        names = new String[4];
        names[ 0  ] = m_msgBundle.getMessage("7063",false);     
        names[ 1  ] = m_msgBundle.getMessage("7031",false);
        names[ 2  ] = m_msgBundle.getMessage("7064",false);     
        names[ 3  ] = m_msgBundle.getMessage("7032",false);
    }

    /**
    * Method that returns the column count 
    * for this data source.  
    * @return int
    */
    public int getColumnCount()
    {
        return numColumns;
    }

    /**
    * Method that returns the row count 
    * @return int
    */
    public int getRowCount()
    {
         if ( remSchemaMapList == null ) return 0;
         return remSchemaMapList.size();
    }
    /**
    * Method that returns the data 
    * object for the cell located at
    * column, row.
    * @return Object
    */
    public Object getData( int column, int row )
    {
        Object value = null;
      
        String cellText = "";

        if(remSchemaMapList == null) return value;

        VtzSchemaMapDiffObject sno = remSchemaMapList.schemaMapObjectAtIndex( row );
       
        switch( column )
        {
           case SELECTION : 
                             value = new Boolean(sno.getSelection());break;
           case LEFTSCHEMANAME:
                             // Names starting with '<' show message 7065 text instead of the
                             // stored name.
                             if (sno.getLeftSchemaName().charAt(0) == '<')
                                cellText = m_msgBundle.getMessage("7065",false);                          
                             else
                                cellText = sno.getLeftSchemaName();
                             value = cellText;
                             break;
           case RIGHTSCHEMANAME:
                             // cellText is still empty here, so appending gives the same result as
                             // assigning.
                             if (sno.getRightSchemaName().charAt(0) == '<')
                                cellText += m_msgBundle.getMessage("7065",false);                          
                             else
                                cellText += sno.getRightSchemaName();
                             value = cellText;
                             break;
           // Every row shows the same fixed text in this column.
           case MAPSTO : cellText = "";
                         cellText += m_msgBundle.getMessage("7066",false);
                         value = cellText; break;
        } 

        return value;
    } 
    
    void setList(VtzSchemaMapDiffList plist) 
    {
      remSchemaMapList = plist;
    }
    
    public VtzSchemaMapDiffList getList() 
    {
      return remSchemaMapList;
    }
   
    
    /**
    * Method that sets the data in the cell
    * for column, row.
    */
    public void setData( int column, int row, Object data )
    {
        VtzSchemaMapDiffObject sno = remSchemaMapList.schemaMapObjectAtIndex( row );
 
        switch( column )
        {
          // Only the selection column is editable, and data must be a Boolean. Writes to the other
          // columns are ignored.
          case SELECTION:sno.setSelection(((Boolean)data).booleanValue());
                         invalidateCell( column, row );
                         break;
          case LEFTSCHEMANAME : break;
          case MAPSTO :break;
          case RIGHTSCHEMANAME :break;
        }
        
    } 
    
    
    /**
     * These two methods serve the column headers from names, so item must be in 0 to 3.
     */
    public int getItemCount()
    {
        return numColumns;
    }

    public Object getData( int item )
    {
        return names[item];
    }

    /**
     * value must be a VtzDiffWizardObject, and a null value leaves the headers as they are.
     * Columns 1 and 3 show the database name when that side compares a live database. Otherwise
     * they show owner, message 9008 text, name, message 10302 text and version. Column 0 is not
     * changed.
     */
    public void setData( int item, Object value )
    {
        String comparetext = "";
        VtzDiffWizardObject pVtzDiffWizObj = (VtzDiffWizardObject) value;
        
        // Set the text that will be displayed on top of the columns in the filter schema table

        if (pVtzDiffWizObj != null)
        {  
           if (pVtzDiffWizObj.getCompareDatabaseLeftSelected())
               names[ 1 ] = pVtzDiffWizObj.getLeftDatabaseName();
           else    
               names[ 1 ] =  pVtzDiffWizObj.getLeftBaselineUser() +
                          m_msgBundle.getMessage("9008",false) +
                          pVtzDiffWizObj.getLeftDatabaseName() +
                          m_msgBundle.getMessage("10302",false) +
                          pVtzDiffWizObj.getLeftBaselineVersion();

           names[ 2 ] = m_msgBundle.getMessage("7064",false);
           
           if (pVtzDiffWizObj.getCompareDatabaseRightSelected())
               names[ 3 ] = pVtzDiffWizObj.getRightDatabaseName();
           else
               names[ 3 ] =  pVtzDiffWizObj.getRightBaselineUser() +
                          m_msgBundle.getMessage("9008",false) +
                          pVtzDiffWizObj.getRightDatabaseName() +
                          m_msgBundle.getMessage("10302",false) +
                          pVtzDiffWizObj.getRightBaselineVersion();             
       }
    }
    
}
