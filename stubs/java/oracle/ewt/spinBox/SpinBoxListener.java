// Stand-in for the UI toolkit class oracle.ewt.spinBox.SpinBoxListener.
package oracle.ewt.spinBox;

/** Told when the value of a spin box changes. */
public interface SpinBoxListener extends java.util.EventListener
{
  void spinBoxValueChanged(SpinBoxEvent e);
}
