// Stand-in for androidx.room.rxjava3.EmptyResultSetException (androidx.room:room-rxjava3), which is not
// served here: what the DAO *_Impl files throw when a Single query finds no row.
package androidx.room.rxjava3

class EmptyResultSetException(message: String) : RuntimeException(message)
