// Stand-in for the explorer framework: the command numbers of the database applications.
package oracle.sysman.vtaDbApp;

/**
 * Command numbers of the database applications' menus; each application's subclass adds its own
 * from its own base number.
 */
public class VTADbCommand
{
  protected VTADbCommand()
  {
  }
}
