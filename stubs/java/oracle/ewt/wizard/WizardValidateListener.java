// Stand-in for the UI toolkit class oracle.ewt.wizard.WizardValidateListener.
package oracle.ewt.wizard;

/** Asked to validate a wizard page before the wizard leaves it; cancels the event to stay. */
public interface WizardValidateListener extends java.util.EventListener
{
  void wizardValidatePage(WizardEvent e);
}
