package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.Entity.roomEntity.calendar_notes
import kotlin.jvm.internal.Ref

internal class SetDateAndDeleteAction(
    // Shared reference, so the list is read when the action runs, not when it is created
    private val allValueGetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Throws IndexOutOfBoundsException if the list has shrunk below index by call time.
        dater = allValueGetter.element[index].date
        // Raised after dater is set, so the date is ready once delete is true.
        delete.value = true
    }

}
