package com.lantabex.ads.mediator

import kotlin.jvm.JvmOverloads
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A mediator source that allows for rewiring which [AdMediator] is used live.
 */
class SubjectMediatorSource @JvmOverloads constructor(override val mediator: Subject<List<AdMediator>> = BehaviorSubject.create()) : MediatorSource
