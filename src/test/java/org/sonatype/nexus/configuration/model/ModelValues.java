/*
 * Supports converter tests with two reflection-driven tools. filled calls every public setter and
 * asks valueFor for each value; valueFor calls filled again for nested model classes, so a whole
 * tree is populated. assertConverted walks the getters of the result, calls the getter with the
 * same name on the source, and recurses into lists and model objects. It ends with equals on plain
 * values. The static counter is shared by all calls and never reset, so values stay distinct
 * across every object filled in one run.
 */
package org.sonatype.nexus.configuration.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the generated model: fills a model object with a distinct value in every field,
 * and checks that a converted object carries the same values as its source.
 */
public final class ModelValues
{
    /**
     * Any class whose name starts with this prefix is compared field by field rather than with
     * equals.
     */
    private static final String MODEL_PACKAGE = "org.sonatype.nexus.configuration.model.v";

    private static int next;

    private ModelValues()
    {
    }

    /**
     * Sets every field of a model object: each String, number and DOM value distinct, each flag
     * true, each nested section filled the same way and each list two such entries.
     */
    public static <T> T filled( T object )
        throws Exception
    {
        for ( Method setter : object.getClass().getMethods() )
        {
            // Modello adds the model encoding to the root class; the converters do not copy it.
            if ( setter.getName().startsWith( "set" ) && !setter.getName().equals( "setModelEncoding" ) )
            {
                setter.invoke( object, valueFor( setter.getName(), setter.getGenericParameterTypes()[0] ) );
            }
        }
        return object;
    }

    private static Object valueFor( String name, Type type )
        throws Exception
    {
        // The counter moves before any branch, so booleans and lists use up numbers too. A list
        // drawn at 4 gets elements drawn at 5 and 6.
        next++;
        if ( type == String.class )
        {
            return name + "-" + next;
        }
        if ( type == int.class )
        {
            return next;
        }
        if ( type == long.class )
        {
            // With the counter at 5 this returns 1000000000005.
            return 1000000000000L + next;
        }
        if ( type == boolean.class )
        {
            // Always true, so a field left at its false default shows up as a mismatch.
            return true;
        }
        if ( type == Object.class )
        {
            // A plain Object equals only itself, so the later equals check passes only if the
            // result holds this same instance.
            return new Object();
        }
        if ( type instanceof ParameterizedType )
        {
            // Only the first type argument is read, and each list gets exactly two elements.
            Type element = ( (ParameterizedType) type ).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<Object>();
            list.add( valueFor( name, element ) );
            list.add( valueFor( name, element ) );
            return list;
        }
        // Every other type is treated as a model class: it is built with its no-argument
        // constructor and filled recursively.
        return filled( ( (Class<?>) type ).getDeclaredConstructor().newInstance() );
    }

    /**
     * Asserts that result holds every value of source, in the same places. Nested sections must be
     * objects of the target model, lists new lists, and a null section or entry must stay null.
     */
    public static void assertConverted( String path, Object source, Object result )
        throws Exception
    {
        if ( source instanceof List )
        {
            List<?> from = (List<?>) source;
            List<?> to = (List<?>) result;
            // The result list must be a different list object, even when its entries match.
            assertNotSame( path, from, to );
            assertEquals( path + " size", from.size(), to.size() );
            for ( int i = 0; i < from.size(); i++ )
            {
                assertConverted( path + "[" + i + "]", from.get( i ), to.get( i ) );
            }
        }
        else if ( source != null && source.getClass().getName().startsWith( MODEL_PACKAGE ) )
        {
            assertNotNull( path, result );
            assertEquals( path, source.getClass().getSimpleName(), result.getClass().getSimpleName() );
            // The simple names must match while the packages differ, so the section must be a
            // target-model object.
            assertNotEquals( path, source.getClass().getPackage(), result.getClass().getPackage() );
            // Getters come from the result's class, and getMethod throws NoSuchMethodException if
            // the source lacks a getter of the same name.
            for ( Method getter : result.getClass().getMethods() )
            {
                String name = getter.getName();
                if ( getter.getParameterCount() == 0 && ( name.startsWith( "get" ) || name.startsWith( "is" ) )
                    && !name.equals( "getClass" ) && !name.equals( "getModelEncoding" ) )
                {
                    assertConverted( path + "." + name, source.getClass().getMethod( name ).invoke( source ),
                                     getter.invoke( result ) );
                }
            }
        }
        else
        {
            // Also covers a null source: equals then requires the result to be null too.
            assertEquals( path, source, result );
        }
    }
}
