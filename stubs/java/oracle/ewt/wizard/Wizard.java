// Stand-in for the UI toolkit class oracle.ewt.wizard.Wizard.
package oracle.ewt.wizard;

/** The standard wizard. */
public class Wizard extends BaseWizard
{
  public Wizard()
  {
  }
}
