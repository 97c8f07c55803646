// Stand-in for the UI toolkit class oracle.ewt.event.Cancelable.
package oracle.ewt.event;

/** An event whose action can be cancelled by a listener. */
public interface Cancelable
{
  void cancel();
}
