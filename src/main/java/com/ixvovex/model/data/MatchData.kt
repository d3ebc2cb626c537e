package com.ixvovex.model.data

import org.greenrobot.greendao.annotation.Entity
import org.greenrobot.greendao.annotation.Id

/** A saved match; the score is kept as one "a:b" string. */
@Entity
data class MatchData(
    @Id(autoincrement = true) var id: Long?,
    var type: String?,
    var title: String?,
    var score: String?,
    var time: String?
)
