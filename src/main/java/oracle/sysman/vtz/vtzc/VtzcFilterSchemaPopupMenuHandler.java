package oracle.sysman.vtz.vtzc;

import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.table.SpreadTable;

/**
* Class that adds a popup menu
* to the cell where the mouse
* button 3  is pressed.
*
*/

public class VtzcFilterSchemaPopupMenuHandler extends NullInputHandler
                                             implements ActionListener
{

    private MultipleRowSelection gridSelection;
    private PopupMenu menu;
    private MenuItem selectAllMenuItem, deselectAllMenuItem;
    /**
     * True while the menu is attached to a component.
     */
    private boolean added;
    private int item;
    private VtzcFilterSchemaWizardPage page;

    /**
    * Constructor called with the GridSelection type which
    * is linked to the grid.
    *
    */
    public VtzcFilterSchemaPopupMenuHandler (VtzcFilterSchemaWizardPage page, MultipleRowSelection sel)
    {
        gridSelection = sel;
        this.page = page;

        menu = new PopupMenu(); // Create a popup menu.
        // The labels are fixed strings, not message bundle text. Each item's action command
        // defaults to its label, and actionPerformed compares against it.
        selectAllMenuItem = new MenuItem("Select");
        deselectAllMenuItem = new MenuItem("Deselect");
        menu.addActionListener(this);
    } // constructor


   /**
   * Method that handles the mouse pressed 
   * event. With mouse button 3, the popup 
   * menu will be activated.
   */
    public void mousePressed(MouseEvent e, Header header, int item)
    {
        // A menu left attached from an earlier press is detached first, so added and the
        // attachment stay in step.
        if (added)
        { //remove menu.
            menu.getParent().remove(menu);
            added = false;
    	} // if
        // A popup press (meta or the platform trigger) opens the menu only on a row that is
        // already selected. Any other press goes to the default handling.
        if ( (e.isMetaDown() ) || (e.isPopupTrigger()))
        {
            // Nothing to do here. If the current item is not 
            // selected then just drop out. If it is selected
            // then we are OK.
            if (!(gridSelection.isRowSelected(item)))
                return;
      
        } // if
        else
        {
            super.mousePressed(e, header, item);
            return;
        } // else
        
        menu.removeAll();
        
       //*************************************************
       // Set up the popup menu to draw on the active
       // panel.
       //*************************************************
        Component comp;
        comp = header.getParent();
  
       //****************************************************
       // Search up through the parent tree until we
       // reach the Console(the tool object) or we find
       // ourselves with no parents
       //****************************************************
        while (true)
        {
            // The walk stops at a component with no parent, at a self-parented component, or at
            // the Console class. The menu is attached to wherever it stops.
            if (comp.getParent() == null || comp.getParent() == comp) break;
        
            comp = comp.getParent();
            if ((comp.getClass()).getName().equals("oracle.sysman.vt.console.app.Console")) break;
        }

        comp.add (menu);
        menu.add(deselectAllMenuItem);
        menu.add(selectAllMenuItem);
        menu.show(header, e.getX(), e.getY());
        
    	this.item = item;
        added = true;
    
    } // mousePressed
    
   /**
   * Method that handles the  
   * action event for the menu item. 
   * Does not handle the listener
   * added to the main menu that
   * brings up this button's menu.
   */    
    public void actionPerformed (ActionEvent evt)
    {
        // Every menu action detaches the menu first. This expects it to be attached, which
        // mousePressed ensures before showing it.
        menu.getParent().remove(menu);
        added = false;
        
        // act on select
        SpreadTable table = page.getTable();
        
        String command = evt.getActionCommand();
        if (command.equals(selectAllMenuItem.getActionCommand()))
        { 
            // Get an array containing all the selected rows.
            int[] selectedRows = gridSelection.getSelectedRows();
            // Loop through the selected rows from the largest to the smallest
            // grab each item in the list and set it as selected.
            if (selectedRows != null  && selectedRows.length > 0)
            { 
                // This marks the schema map entries, not the grid selection. Each row is
                // invalidated so its selection cell repaints.
                for (int i = selectedRows.length - 1 ; i >= 0 ; i--)
                {
                   ((VtzcFilterSchemaDataSource)table.getGrid().getDataSource()).select(selectedRows[ i ]);

                   ((VtzcFilterSchemaDataSource)table.getGrid().getDataSource()).invalidateRows(selectedRows[ i ],1);
                }
            }
   
        } // select
        else if (command.equals(deselectAllMenuItem.getActionCommand()))   
        { 
            // Get an array containing all the selected rows.
            int[] selectedRows = gridSelection.getSelectedRows();
            // Loop through the selected rows from the largest to the smallest
            // grab each item in the list and set it as deselected.
            if (selectedRows != null && selectedRows.length > 0)
            { 
                for (int i = selectedRows.length - 1 ; i >= 0 ; i--)
                {
                   ((VtzcFilterSchemaDataSource)table.getGrid().getDataSource()).deselect(selectedRows[ i ] );
                   
                   ((VtzcFilterSchemaDataSource)table.getGrid().getDataSource()).invalidateRows(selectedRows[ i ], 1);
                }
            }
          
        } // deselect
   
    } // actionPerformed
  
  
  
   /**
   * Method that handles the mouse released event.
   */
    public void mouseReleased(MouseEvent e, Header header, int item)
    {
    }

} // VtzcFilterSchemaPopupMenuHandler
