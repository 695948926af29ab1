/*
 * Holds one saved login's email, password and server; the server stays null for records read from
 * the older format.
 */
package de.mitaria.android.mts_smart;

final class AccountEntry {
    public String email;
    public String password;
    public String server;
    final LoginActivity owner;

    AccountEntry(LoginActivity owner) {
        this.owner = owner;
    }
}
