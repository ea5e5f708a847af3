/*
 * Stand-in for Realm's base class of stored objects (see Realm).
 */
package io.realm;

public abstract class RealmObject {
}
