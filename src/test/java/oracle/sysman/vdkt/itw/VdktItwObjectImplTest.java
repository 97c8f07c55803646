package oracle.sysman.vdkt.itw;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vdkb.itw.VdkbItwExpertException;
import oracle.sysman.vdkt.VdktStandIns;

/**
 * The index tuning wizard's start: the wizard object looks up the tuning repository and then
 * stops with the tuning expert's error when the expert's native library is not installed.
 */
public class VdktItwObjectImplTest
{
  @Test
  public void stopsWhereTheNativeExpertIsMissing(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    System.clearProperty("RPT_USERNAME");
    try
    {
      VdkbItwExpertException e = assertThrows(VdkbItwExpertException.class,
                                              () -> new VdktItwObjectImpl(null));
      assertTrue(e.getMessage().contains("xpcrto.dll"), e.getMessage());
      // the repository of the management server was taken for the tuning session
      assertTrue("repo".equals(System.getProperty("RPT_USERNAME")));
      assertTrue("REPO".equals(System.getProperty("RPT_SERVICE")));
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
