// Stand-in for the shared GUI library: plays sound clips.
package oracle.sysman.vtx;

import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** Plays a clip once, or over and over until stopped. Without a sound device nothing plays. */
public final class VtxAudio
{
  private static Clip s_continuous;

  private VtxAudio()
  {
  }

  private static Clip open(URL url)
  {
    if (url == null)
      return null;
    try
    {
      Clip clip = AudioSystem.getClip();
      clip.open(AudioSystem.getAudioInputStream(url));
      return clip;
    }
    catch (Exception e)
    {
      VxxtTRACE.out("VtxAudio: cannot play " + url + ": " + e);
      return null;
    }
  }

  public static void play(URL url)
  {
    Clip clip = open(url);
    if (clip != null)
      clip.start();
  }

  /** Plays the clip in a loop, in place of the one looping before. */
  public static synchronized void playAudioContinuous(URL url)
  {
    stopAudioContinuous();
    s_continuous = open(url);
    if (s_continuous != null)
      s_continuous.loop(Clip.LOOP_CONTINUOUSLY);
  }

  public static synchronized void stopAudioContinuous()
  {
    if (s_continuous != null)
    {
      s_continuous.stop();
      s_continuous.close();
      s_continuous = null;
    }
  }
}
