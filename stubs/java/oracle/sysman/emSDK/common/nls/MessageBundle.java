// Stand-in for the console SDK's message bundle: loads the oracle.sysman.resources.<Name>Msg bundles.
package oracle.sysman.emSDK.common.nls;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of one message set <code>Name</code>: the list resource bundle
 * <code>oracle.sysman.resources.NameMsg</code> (and its locale variants), keyed by message number.
 * Texts with <code>{0}</code>, <code>{1}</code>... are filled in with MessageFormat.
 */
public class MessageBundle
{
  /** The package that holds the message and image bundles. */
  static final String RESOURCE_PACKAGE = "oracle.sysman.resources.";

  private static final Hashtable s_bundles = new Hashtable();

  private final String m_name;
  private final Locale m_locale;
  private ResourceBundle m_bundle;

  /** The messages <code>name</code> in the default locale. */
  public MessageBundle(String name)
  {
    this(name, Locale.getDefault());
  }

  /** The messages <code>name</code> in <code>locale</code>. */
  public MessageBundle(String name, Locale locale)
  {
    m_name = name;
    m_locale = (locale == null) ? Locale.getDefault() : locale;
  }

  /** The messages <code>name</code> in the locale named like <code>en_US</code>. */
  public MessageBundle(String name, String locale)
  {
    this(name, toLocale(locale));
  }

  /** A shared bundle of the messages <code>name</code> in the default locale. */
  public static MessageBundle getMessageBundle(String name)
  {
    synchronized (s_bundles)
    {
      MessageBundle bundle = (MessageBundle) s_bundles.get(name);
      if (bundle == null)
      {
        bundle = new MessageBundle(name);
        s_bundles.put(name, bundle);
      }
      return bundle;
    }
  }

  /** A shared bundle of the messages <code>name</code> in <code>locale</code>. */
  public static MessageBundle getMessageBundle(String name, Locale locale)
  {
    if (locale == null || locale.equals(Locale.getDefault()))
      return getMessageBundle(name);
    synchronized (s_bundles)
    {
      String key = name + "_" + locale;
      MessageBundle bundle = (MessageBundle) s_bundles.get(key);
      if (bundle == null)
      {
        bundle = new MessageBundle(name, locale);
        s_bundles.put(key, bundle);
      }
      return bundle;
    }
  }

  /** The name of the message set. */
  public String getName()
  {
    return m_name;
  }

  /** The message <code>key</code> with its arguments left as they stand. */
  public String getMessage(String key)
  {
    return getMessage(key, false, (Object[]) null);
  }

  /**
   * The message <code>key</code>. With <code>showNumber</code> the text is led by the message set
   * and number, as error messages show them (e.g. <code>VTADB-1000: </code>).
   */
  public String getMessage(String key, boolean showNumber)
  {
    return getMessage(key, showNumber, (Object[]) null);
  }

  /** The message <code>key</code> with <code>{n}</code> replaced by <code>args[n]</code>. */
  public String getMessage(String key, boolean showNumber, Object[] args)
  {
    String text;
    try
    {
      text = getBundle().getString(key);
    }
    catch (MissingResourceException e)
    {
      throw new MissingResourceException("no message " + key + " in " + m_name,
                                         RESOURCE_PACKAGE + m_name + "Msg", key);
    }
    // the bundles write a quote as \' (and a quote of a formatted message as \'')
    text = text.replace("\\'", "'");
    if (args != null)
    {
      MessageFormat format = new MessageFormat(text, m_locale);
      text = format.format(args);
    }
    if (showNumber)
      text = m_name.toUpperCase(Locale.ENGLISH) + "-" + key + ": " + text;
    return text;
  }

  /** The message <code>key</code> with <code>{n}</code> replaced by <code>args[n]</code>. */
  public String getMessage(String key, boolean showNumber, String[] args)
  {
    return getMessage(key, showNumber, (Object[]) args);
  }

  private synchronized ResourceBundle getBundle()
  {
    if (m_bundle == null)
      m_bundle = ResourceBundle.getBundle(RESOURCE_PACKAGE + m_name + "Msg", m_locale);
    return m_bundle;
  }

  /** A locale from its name, e.g. <code>en_US</code> or <code>pt_BR</code>. */
  static Locale toLocale(String name)
  {
    if (name == null || name.length() == 0)
      return Locale.getDefault();
    String[] parts = name.split("[_-]");
    if (parts.length == 1)
      return new Locale(parts[0]);
    if (parts.length == 2)
      return new Locale(parts[0], parts[1]);
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
