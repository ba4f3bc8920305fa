/*
 * Abstract base with no members, extended by the message table migration.
 */
package cn.jpush.im.android.helpers.migration;

public abstract class BaseMigration {
}
