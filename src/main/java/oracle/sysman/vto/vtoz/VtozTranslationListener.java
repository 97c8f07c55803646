package oracle.sysman.vto.vtoz;

/**
 * Told when the generation of a plan's script has changed state, so that lists showing the
 * scripts are refreshed.
 */
public interface VtozTranslationListener
{
    public void doUpdateMCW();
}
