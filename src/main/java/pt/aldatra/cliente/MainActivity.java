/*
 * Defines an activity that inherits every behavior unchanged from Capacitor's BridgeActivity.
 */
package pt.aldatra.cliente;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
