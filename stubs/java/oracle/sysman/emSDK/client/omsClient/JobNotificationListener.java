// Stand-in for the management server's client API (JobNotificationListener).
package oracle.sysman.emSDK.client.omsClient;

/**
 * Receives the job notifications of a client; register it with
 * {@link EMClient#addNotificationListener}.
 */
public abstract class JobNotificationListener
{
  /** Receives a batch of notifications, one by one. */
  protected void notify(JobNotification[] notifications)
  {
    for (int i = 0; i < notifications.length; i++)
      notify(notifications[i]);
  }

  /** Receives one notification. */
  protected abstract void notify(JobNotification notification);
}
