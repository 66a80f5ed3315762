/*
 * Room DAO that inserts, deletes and updates AhzyRemoteEntity rows. Its Kotlin suspend functions
 * appear in Java as methods that take a Continuation and return Object.
 */
package remote.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.welsalia.database.entity.AhzyRemoteEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RemoteEntityDao {

    /**
     * Room's insert produces the new row id, which is delivered as the Long of the continuation.
     */
    @Insert
    @Nullable
    Object insert(@NotNull AhzyRemoteEntity entity, @NotNull Continuation<? super Long> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull AhzyRemoteEntity entity, @NotNull Continuation<? super Unit> continuation);

    @Update
    @Nullable
    Object update(@NotNull AhzyRemoteEntity entity, @NotNull Continuation<? super Unit> continuation);
}
