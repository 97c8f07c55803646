package oracle.sysman.vdkt.vmq.vdktvmq;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * The SQL hand-off tool of the performance charts: without the native bridge to the SQL
 * analysis tool the chart framework is told the tool cannot run here.
 */
public class VdktVmqSQLAnalyzeTest
{
  @Test
  public void refusesToRunWithoutTheNativeBridge()
  {
    assertFalse(new VdktVmqSQLAnalyze().verifyExecutionEnvironment(null));
  }
}
