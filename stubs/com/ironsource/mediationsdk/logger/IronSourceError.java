// Stand-in for IronSource's IronSourceError (the SDK is not served): the error an offerwall
// callback receives. Nothing reads its members.
package com.ironsource.mediationsdk.logger;

/**
 * Unlike IronSource's class, it carries no error code or message.
 */
public class IronSourceError {
}
