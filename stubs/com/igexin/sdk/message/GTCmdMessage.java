// Stand-in for the GeTui SDK's command result (only named in a callback's signature).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
