package oracle.sysman.vdkt.itw;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.vdkt.VdktStandIns;

/**
 * The index tuning wizard's start: the wizard object looks up the tuning repository, and the
 * standalone repository is refused while it does not hold the tuning repository (product EXPERT).
 */
public class VdktItwObjectImplTest
{
  @Test
  public void refusesARepositoryWithoutTheTuningRepository(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    System.clearProperty("RPT_USERNAME");
    try
    {
      StandaloneRepUnavailException e = assertThrows(StandaloneRepUnavailException.class,
                                                     () -> new VdktItwObjectImpl(null));
      assertTrue(e.getMessage().contains("EXPERT"), e.getMessage());
      // no repository was taken for the tuning session
      assertNull(System.getProperty("RPT_USERNAME"));
    }
    finally
    {
      System.clearProperty("RPT_USERNAME");
      System.clearProperty("RPT_PASSWORD");
      System.clearProperty("RPT_SERVICE");
      VdktStandIns.shutDown();
    }
  }
}
