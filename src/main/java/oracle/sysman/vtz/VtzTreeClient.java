package oracle.sysman.vtz;

/**
   Defines a set of methods that are implemented by a client of the
   Vtz Project Plan Tree
*/

public interface VtzTreeClient
{

  /**
     typeSelectionNotification method is called after the tree view
     selects a type of node (i.e. the user has selected a plan, a
     plan's directive, etc, and the Exporter wizard data-collecting
     page dictates that only nodes of certain type (specifically,
     plans) are allowed to be selected)
  */
  public void typeSelectionNotification();

  /**
     A method that informs the tree client that the user has _not_
     selected any nodes in the tree view
  */
  public void noSelectionNotification();

}
