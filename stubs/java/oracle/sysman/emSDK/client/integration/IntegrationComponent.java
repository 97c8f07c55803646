// Stand-in for the console SDK's integration component: a part that registers its target types with the console.
package oracle.sysman.emSDK.client.integration;

/**
 * A part integrated in the console. The console calls {@link #initialize} with its runtime and
 * the capabilities it offers (1 register node types, 2 link them into the navigator tree,
 * 4 menus and commands), and {@link #cleanUp} when it ends.
 */
public abstract class IntegrationComponent
{
  /** The runtime the component runs in, set by {@link #initialize}. */
  protected ClientRuntime m_cr = null;

  public void initialize(ClientRuntime runtime, int capabilities)
  {
    m_cr = runtime;
  }

  public abstract void cleanUp();
}
