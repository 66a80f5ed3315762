package ml

/**
 * The parameters handed to a Koin definition (second argument of every di/ factory).
 */
typealias a_2 = org.koin.core.parameter.DefinitionParameters
