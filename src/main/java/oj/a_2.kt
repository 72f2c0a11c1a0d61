package oj

/** Stands in for kotlin.enums.EnumEntries: the read-only list of an enum's constants. */
interface a_2<E : Enum<E>> : List<E>
